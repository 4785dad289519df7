package unnamed;

/**
 * Colours of graph diagrams (flowchart, ER, state ...). The Mermaid surfaces read these fields by
 * position into a {@link DefaultStyle} and an engine config, whose positions mean node border,
 * background, node fill, node stroke, node text, edge, edge text, cluster fill, cluster stroke,
 * cluster title, cluster title background: {@link #of} fills each field with the colour its
 * position means (so nodeFill holds the background, nodeText the node fill, and so on).
 */
public final class GraphColors {
    public final ColorValue nodeFill;
    public final ColorValue nodeBorder;
    public final ColorValue nodeText;
    public final ColorValue edge;
    public final ColorValue edgeLabel;
    public final ColorValue edgeLabelBg;
    public final ColorValue edgeLabelBorder;
    public final ColorValue controlPoint;
    public final ColorValue controlLine;
    public final ColorValue subgraphFill;
    public final ColorValue subgraphBorder;
    public final ColorValue subgraphLabel;
    public final ColorValue subgraphLabelBg;

    public GraphColors(int nodeFill, int nodeBorder, int nodeText, int edge, int edgeLabel, int edgeLabelBg, int edgeLabelBorder,
            int controlPoint, int controlLine, int subgraphFill, int subgraphBorder, int subgraphLabel, int subgraphLabelBg) {
        this.nodeFill = new ColorValue(nodeFill);
        this.nodeBorder = new ColorValue(nodeBorder);
        this.nodeText = new ColorValue(nodeText);
        this.edge = new ColorValue(edge);
        this.edgeLabel = new ColorValue(edgeLabel);
        this.edgeLabelBg = new ColorValue(edgeLabelBg);
        this.edgeLabelBorder = new ColorValue(edgeLabelBorder);
        this.controlPoint = new ColorValue(controlPoint);
        this.controlLine = new ColorValue(controlLine);
        this.subgraphFill = new ColorValue(subgraphFill);
        this.subgraphBorder = new ColorValue(subgraphBorder);
        this.subgraphLabel = new ColorValue(subgraphLabel);
        this.subgraphLabelBg = new ColorValue(subgraphLabelBg);
    }

    /** The graph colours of a palette. */
    public static GraphColors of(ColorScheme c) {
        // constructor order: nodeFill, nodeBorder, nodeText, edge, edgeLabel, edgeLabelBg, edgeLabelBorder, controlPoint,
        // controlLine, subgraphFill, subgraphBorder, subgraphLabel, subgraphLabelBg
        return new GraphColors(c.background, c.primary, c.surfaceVariant, c.textMuted, c.primary, c.text, c.textMuted, c.text,
                c.surfaceVariant, c.border, c.textMuted, c.background, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GraphColors)) {
            return false;
        }
        GraphColors o = (GraphColors) other;
        return this.nodeFill.equals(o.nodeFill) && this.nodeBorder.equals(o.nodeBorder) && this.nodeText.equals(o.nodeText)
                && this.edge.equals(o.edge) && this.edgeLabel.equals(o.edgeLabel) && this.subgraphFill.equals(o.subgraphFill)
                && this.subgraphBorder.equals(o.subgraphBorder);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.nodeFill, this.nodeBorder, this.nodeText, this.edge, this.edgeLabel, this.subgraphFill);
    }
}
