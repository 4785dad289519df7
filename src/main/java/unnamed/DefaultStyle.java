/*
 * Builds one immutable colour set from twelve ints and exposes each colour under many field names,
 * so each renderer can read the name it expects without converting. Values two to nine go to the
 * LayoutMetrics base, with the sixth value repeated as the ninth slot. The other fields are copies
 * of these values, or blends of one of them. of() passes a theme's graph colours positionally, so
 * the constructor's parameter order alone decides every field. Padding and gap are constants that
 * no theme changes.
 */
package unnamed;

/**
 * The colours a graph renderer paints with, worked out from a theme. The twelve-value constructor
 * takes them in the engine order: node border, then the nine engine colours (background, node
 * fill, node stroke, node text, edge, edge text, cluster fill, cluster stroke) under the names the
 * Mermaid surfaces give those positions (nodeFill, nodeTextColor, edgeLabelColor, edgeLabelBg,
 * edgeLabelBorder, controlPointColor, controlLineColor, subgraphFill), then cluster title,
 * cluster title background. The other fields are the same colours under the names other
 * renderers read.
 */
public final class DefaultStyle extends LayoutMetrics {
    // The twelve constructor values, by the names the Mermaid surfaces read.
    public final int nodeBorder;
    /**
     * Each Mermaid-named field takes the constructor value at its own position, not the parameter
     * of the same name: nodeFill holds the second value (the parameter background), nodeTextColor
     * the third, and so on up to subgraphLabelBg, the twelfth.
     */
    public final int nodeFill;
    public final int nodeTextColor;
    public final int edgeLabelColor;
    public final int edgeLabelBg;
    public final int edgeLabelBorder;
    public final int controlPointColor;
    public final int controlLineColor;
    public final int subgraphFill;
    public final int subgraphBorder;
    public final int subgraphLabel;
    public final int subgraphLabelBg;
    // The same colours by their meaning.
    public final int background;
    public final int backgroundColor;
    public final int count;
    public final int fill;
    public final int fillColor;
    public final int defaultFill;
    public final int stroke;
    public final int strokeColor;
    public final int defaultStroke;
    public final int nodeStroke;
    public final int text;
    public final int textColor;
    public final int fontColor;
    public final int edge;
    public final int edgeColor;
    /** The edge colour under the name the Mermaid C4 edge drawer reads (diag3). */
    public final int lineColor;
    public final int arrowColor;
    public final int relationshipColor;
    public final int edgeText;
    public final int labelTextColor;
    public final int labelBackgroundColor;
    public final int clusterFill;
    public final int clusterStroke;
    public final int emphasisFill;
    public final int highlight;
    public final int legendFill;
    public final int legendTextColor;
    public final int secondaryFill;
    public final int secondaryStroke;
    public final int secondaryText;
    /** The names the PlantUML component drawing reads (s4h): edge label text, note colours (the secondary ones), cluster header tab fill. */
    public final int edgeTextColor;
    public final int noteFillColor;
    public final int noteStrokeColor;
    public final int noteTextColor;
    /** The time axis and note text colours of the PlantUML gantt/timing drawing (s7): the line and edge-text colours. */
    public final int axisColor;
    public final int noteColor;
    public final int headerFill;
    public final float paddingX;
    public final float paddingY;
    public final float gap;

    /**
     * Fields are filled from parameters by position; the parameter names follow the engine order
     * and need not match the field names.
     */
    public DefaultStyle(int nodeBorder, int background, int nodeFill, int nodeStroke, int nodeText, int edge, int edgeText,
            int clusterFill, int clusterStroke, int clusterTitle, int clusterTitleBg, int unusedTail) {
        // the nine renderer colour positions as LayoutMetrics (diag2)
        super(background, nodeFill, nodeStroke, nodeText, edge, edgeText, clusterFill, clusterStroke, edge);
        this.nodeBorder = nodeBorder;
        // Through of(), g.nodeFill arrives second, so this field holds the theme's node fill even
        // though the parameter is called background.
        this.nodeFill = background;
        this.nodeTextColor = nodeFill;
        this.edgeLabelColor = nodeStroke;
        this.edgeLabelBg = nodeText;
        this.edgeLabelBorder = edge;
        this.controlPointColor = edgeText;
        this.controlLineColor = clusterFill;
        this.subgraphFill = clusterStroke;
        // clusterTitle and clusterTitleBg reach only these two fields, and the twelfth value only
        // subgraphLabelBg.
        this.subgraphBorder = clusterTitle;
        this.subgraphLabel = clusterTitleBg;
        this.subgraphLabelBg = unusedTail;
        this.background = background;
        this.backgroundColor = background;
        // count is one more alias of the background value.
        this.count = background;
        this.fill = nodeFill;
        this.fillColor = nodeFill;
        this.defaultFill = nodeFill;
        this.stroke = nodeStroke;
        this.strokeColor = nodeStroke;
        this.defaultStroke = nodeStroke;
        this.nodeStroke = nodeStroke;
        this.text = nodeText;
        this.textColor = nodeText;
        this.fontColor = nodeText;
        // Through of(), every edge alias here holds g.edgeLabelBorder, the sixth argument, which
        // also fills the base's fifth and ninth slots.
        this.edge = edge;
        this.edgeColor = edge;
        this.lineColor = edge;
        this.arrowColor = edge;
        this.relationshipColor = edge;
        this.edgeText = edgeText;
        this.labelTextColor = edgeText;
        // Takes the background value, not edgeLabelBg.
        this.labelBackgroundColor = background;
        this.clusterFill = clusterFill;
        this.clusterStroke = clusterStroke;
        // MathUtils.blend receives only a factor and the stroke value; emphasisFill and highlight
        // differ only in that factor, 0.18 against 0.25.
        this.emphasisFill = MathUtils.blend(0.18f, nodeStroke);
        this.highlight = MathUtils.blend(0.25f, nodeStroke);
        this.legendFill = clusterFill;
        this.legendTextColor = edgeText;
        this.secondaryFill = clusterFill;
        this.secondaryStroke = clusterStroke;
        this.secondaryText = edgeText;
        this.edgeTextColor = edgeText;
        // These read fields assigned just above, so they must stay after secondaryFill,
        // secondaryStroke, secondaryText, lineColor and emphasisFill; moved earlier, Java rejects
        // the read of a blank final field.
        this.noteFillColor = this.secondaryFill;
        this.noteStrokeColor = this.secondaryStroke;
        this.noteTextColor = this.secondaryText;
        this.axisColor = this.lineColor;
        this.noteColor = this.noteTextColor;
        this.headerFill = this.emphasisFill;
        // The same for every theme: of() never passes spacing.
        this.paddingX = 16.0f;
        this.paddingY = 10.0f;
        this.gap = 24.0f;
    }

    /** The renderer colours of a theme. */
    public static DefaultStyle of(DiagramTheme theme) {
        ColorScheme c = theme.colors;
        GraphColors g = theme.graphColors;
        // The arguments go in GraphColors field order, nodeBorder first; for example
        // g.controlPoint, the seventh, becomes controlPointColor and every edge-text alias, and
        // fills the base's sixth slot.
        return new DefaultStyle(g.nodeBorder.argb, g.nodeFill.argb, g.nodeText.argb, g.edgeLabel.argb, g.edgeLabelBg.argb,
                g.edgeLabelBorder.argb, g.controlPoint.argb, g.controlLine.argb, g.subgraphFill.argb, g.subgraphBorder.argb,
                g.subgraphLabel.argb, g.subgraphLabelBg.argb);
    }
}
