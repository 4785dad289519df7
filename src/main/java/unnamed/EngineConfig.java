/*
 * Gathers everything the graph renderer needs to style one diagram family into a single object
 * with final fields. The constructor turns each colour argument into an ARGB int through
 * DrawColors.argb and fills missing fonts from the fonts before them. The override functions are
 * stored untouched as Object, for the renderer to test for null and call. Only the fonts get
 * defaults here; what a null colour becomes is up to DrawColors.argb.
 */
package unnamed;

/**
 * How the graph renderer ({@link DiagramRenderer4}) draws a family: the family name, fonts
 * (nodes, edge labels, cluster titles), nine colours (background, node fill, node stroke, node
 * text, edge, edge label, cluster fill, cluster stroke, arrow head) and optional functions that
 * override the defaults, each null for "use the default":
 * nodeFill(node) colour, labelText(node) text, nodeFont(node, config) font, nodeStroke(node)
 * colour, nodeTextColor(node) colour, nodeShape(node) shape, edgeColor(edge) colour,
 * adjustAnchors(edge, points, laidOut) points, background(ir, laidOut) colour,
 * arrowHead(edge) "arrow"/"none"/..., nodeCommands(node, rect) commands, edgeCommands(edge,
 * index, points, kind, laidOut) commands, clusterCommands(cluster, rect) commands,
 * extraCommands(ir, laidOut) commands. A colour is an int, a {@link ColorValue} or null. The last
 * constructor value is the default mask of the call site (every value is given, so it changes
 * nothing).
 */
public class EngineConfig {
    public final String family;
    public final FontSpec nodeFont;
    public final FontSpec labelFont;
    public final FontSpec clusterFont;
    /**
     * Packed ARGB ints, one per role, already converted by the constructor.
     */
    public final int background;
    public final int nodeFill;
    public final int nodeStroke;
    public final int nodeText;
    public final int edge;
    public final int edgeText;
    public final int clusterFill;
    public final int clusterStroke;
    public final int arrow;
    /**
     * Stored as given, with no type check or copy.
     */
    public final Object nodeFillOf;
    public final Object labelTextOf;
    public final Object nodeFontOf;
    public final Object nodeStrokeOf;
    public final Object nodeTextColorOf;
    public final Object nodeShapeOf;
    public final Object edgeColorOf;
    public final Object adjustAnchors;
    public final Object backgroundOf;
    public final Object arrowHeadOf;
    public final Object nodeCommands;
    public final Object edgeCommands;
    public final Object clusterCommands;
    public final Object extraCommands;
    /** The edge-label colour as a colour value (ScreenContent 28: an edge label's default colour). (app) */
    public final ColorFormat color;

    public EngineConfig(String family, FontSpec nodeFont, FontSpec labelFont, FontSpec clusterFont, Object background, Object nodeFill,
            Object nodeStroke, Object nodeText, Object edge, Object edgeText, Object clusterFill, Object clusterStroke, Object arrow,
            Object nodeFillOf, Object labelTextOf, Object nodeFontOf, Object nodeStrokeOf, Object nodeTextColorOf, Object nodeShapeOf,
            Object edgeColorOf, Object adjustAnchors, Object backgroundOf, Object arrowHeadOf, Object nodeCommands, Object edgeCommands,
            Object clusterCommands, Object extraCommands, int mask) {
        this.family = family;
        // Fonts fall back in a chain. A null node font becomes FontSpec.DEFAULT, a null label font
        // takes the node font, and a null cluster font takes the label font, so passing only a
        // node font F gives F for all three.
        this.nodeFont = nodeFont != null ? nodeFont : FontSpec.DEFAULT;
        this.labelFont = labelFont != null ? labelFont : this.nodeFont;
        this.clusterFont = clusterFont != null ? clusterFont : this.labelFont;
        // Each colour is converted once here, so the renderer reads plain ints.
        this.background = DrawColors.argb(background);
        this.nodeFill = DrawColors.argb(nodeFill);
        this.nodeStroke = DrawColors.argb(nodeStroke);
        this.nodeText = DrawColors.argb(nodeText);
        this.edge = DrawColors.argb(edge);
        this.edgeText = DrawColors.argb(edgeText);
        // Wraps the converted edgeText int, so it has to come after that assignment.
        this.color = new ColorFormat(this.edgeText);
        this.clusterFill = DrawColors.argb(clusterFill);
        this.clusterStroke = DrawColors.argb(clusterStroke);
        this.arrow = DrawColors.argb(arrow);
        this.nodeFillOf = nodeFillOf;
        this.labelTextOf = labelTextOf;
        this.nodeFontOf = nodeFontOf;
        this.nodeStrokeOf = nodeStrokeOf;
        this.nodeTextColorOf = nodeTextColorOf;
        this.nodeShapeOf = nodeShapeOf;
        this.edgeColorOf = edgeColorOf;
        this.adjustAnchors = adjustAnchors;
        this.backgroundOf = backgroundOf;
        this.arrowHeadOf = arrowHeadOf;
        this.nodeCommands = nodeCommands;
        this.edgeCommands = edgeCommands;
        this.clusterCommands = clusterCommands;
        this.extraCommands = extraCommands;
    }
}
