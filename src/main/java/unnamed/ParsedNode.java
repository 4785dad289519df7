/*
 * Immutable record of everything one mindmap line can specify. It is built in a single constructor
 * call and read field by field by the code that lays out the node. Nothing is checked: any string
 * may be null, and the style values stay as raw text rather than parsed numbers or colours.
 */
package unnamed;

/**
 * One parsed PlantUML mindmap line: side ("left", "right" or null for automatic), level (marker
 * count), label (null when a stereotype style supplies it), shape (box or box-less) and the values
 * of the stereotype style, if any (see MindmapBuilder.parseNode).
 */
public final class ParsedNode {
    public final String side;
    public final int level;
    public final String text;
    public final NodeShapeSpec shape;
    public final String icon;
    public final String note;
    public final String link;
    public final String label;
    public final String labelColor;
    public final String nodeColor;
    public final String nodeStyle;
    public final String nodeShape;
    public final String url;
    public final String tooltip;
    public final String font;
    public final String border;
    public final String width;
    public final String height;
    public final String margin;
    public final String padding;
    public final String alignment;
    public final String opacity;
    public final String gradient;
    public final String shadow;

    /**
     * The arguments are positional and mostly Strings, so swapping neighbours such as width and
     * height, or margin and padding, still compiles; callers must keep this exact order. Nothing
     * is copied or normalized, so a blank string stays blank rather than becoming null.
     */
    public ParsedNode(String side, int level, String text, NodeShapeSpec shape, String icon, String note, String link, String label, String labelColor, String nodeColor, String nodeStyle, String nodeShape, String url, String tooltip, String font, String border, String width, String height, String margin, String padding, String alignment, String opacity, String gradient, String shadow) {
        this.side = side;
        this.level = level;
        this.text = text;
        this.shape = shape;
        this.icon = icon;
        this.note = note;
        this.link = link;
        this.label = label;
        this.labelColor = labelColor;
        this.nodeColor = nodeColor;
        this.nodeStyle = nodeStyle;
        this.nodeShape = nodeShape;
        this.url = url;
        this.tooltip = tooltip;
        this.font = font;
        this.border = border;
        this.width = width;
        this.height = height;
        this.margin = margin;
        this.padding = padding;
        this.alignment = alignment;
        this.opacity = opacity;
        this.gradient = gradient;
        this.shadow = shadow;
    }
}
