/*
 * Stores nine packed colour ints twice: once handed up to DiagramSettings in its eight-slot order,
 * and once copied one to one into the public fields.
 */
package unnamed;

/**
 * The graph renderer's nine colour positions (background, node fill, node stroke, node text,
 * edge, edge text, cluster fill, cluster stroke, arrow) under the names the PlantUML C4 diagram
 * hands to its EngineConfig: padX, padY, gapX, gapY, margin, fillColor, borderColor, textColor,
 * shadowColor in that order. {@link DefaultStyle} (what LayoutMetricsFactory.fromTheme gives)
 * extends it; as {@link DiagramSettings}: background, fill = node fill, line = node stroke, text =
 * node text, accent = edge, elementFill/elementStroke = node fill/stroke, secondaryText = edge text.
 */
public class LayoutMetrics extends DiagramSettings {
    public final int padX;
    public final int padY;
    public final int gapX;
    public final int gapY;
    public final int margin;
    public final int fillColor;
    public final int borderColor;
    public final int textColor;
    public final int shadowColor;

    public LayoutMetrics(int background, int nodeFill, int nodeStroke, int nodeText, int edge, int edgeText, int clusterFill,
            int clusterStroke, int arrow) {
        // Node fill and node stroke each fill two DiagramSettings slots, while cluster fill,
        // cluster stroke and arrow never reach the superclass and live only in borderColor,
        // textColor and shadowColor.
        super(background, nodeFill, nodeStroke, nodeText, edge, nodeFill, nodeStroke, edgeText);
        // The fields follow the constructor arguments in order, so padX holds the background
        // colour and margin holds the edge colour, not distances.
        this.padX = background;
        this.padY = nodeFill;
        this.gapX = nodeStroke;
        this.gapY = nodeText;
        this.margin = edge;
        this.fillColor = edgeText;
        this.borderColor = clusterFill;
        this.textColor = clusterStroke;
        this.shadowColor = arrow;
    }
}
