/*
 * Holds the state of a multiline node between its first line and its closing ';'. Every setting
 * from the first line is fixed at construction, and lines is the only part that grows as body text
 * arrives. Nothing here joins or checks the lines; that is left to the code that reads the node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A PlantUML WBS multiline node (":first line" ... "last line;") waiting for its closing ';': the
 * prefix depth, side, boxless flag, label/key/shape and the node settings of its first line, and
 * the text lines read so far.
 */
public class PendingNode {
    public final int depth;
    public final String side;
    public final boolean folded;
    public final String label;
    public final String key;
    public final NodeShape shape;
    public final String fill;
    public final String stroke;
    public final String textColor;
    public final String font;
    public final String fontSize;
    public final String fontStyle;
    public final String icon;
    public final String lineStyle;
    public final String lineWidth;
    public final String padding;
    public final String width;
    public final String height;
    public final String tag;
    public final String url;
    public final String group;
    public final String note;
    public final String level;
    public final String position;
    public final String hint;
    public final String comment;
    /**
     * A raw list that starts empty; the reference is final, but lines can still be added to it,
     * and the list keeps them in the order they were added.
     */
    public final List lines = new ArrayList();

    /**
     * Takes twenty-six arguments by position, most of them String, so swapping two neighbours
     * still compiles without complaint; keep every call site in this exact order.
     */
    public PendingNode(int depth, String side, boolean folded, String label, String key, NodeShape shape, String fill, String stroke,
            String textColor, String font, String fontSize, String fontStyle, String icon, String lineStyle, String lineWidth, String padding,
            String width, String height, String tag, String url, String group, String note, String level, String position, String hint,
            String comment) {
        this.depth = depth;
        this.side = side;
        this.folded = folded;
        this.label = label;
        this.key = key;
        this.shape = shape;
        this.fill = fill;
        this.stroke = stroke;
        this.textColor = textColor;
        this.font = font;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.icon = icon;
        this.lineStyle = lineStyle;
        this.lineWidth = lineWidth;
        this.padding = padding;
        this.width = width;
        this.height = height;
        this.tag = tag;
        this.url = url;
        this.group = group;
        this.note = note;
        this.level = level;
        this.position = position;
        this.hint = hint;
        this.comment = comment;
    }
}
