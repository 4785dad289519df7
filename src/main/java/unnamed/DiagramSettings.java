package unnamed;

/**
 * Diagram colours (ARGB ints) under the names the C4 element drawing reads: background, fill,
 * line, text, accent, elementFill, elementStroke, secondaryText. {@link LayoutMetrics} extends it.
 */
public class DiagramSettings {
    /**
     * These are plain int fields. The constructor stores each argument once, and only the three
     * alias fields copy another field.
     */
    public final int background;
    public final int fill;
    public final int line;
    public final int text;
    public final int accent;
    public final int elementFill;
    public final int elementStroke;
    public final int secondaryText;
    /** line, fill and text under the names the edge drawers read (EdgeDrawer kinds 2 and GroupLayout; diag3). */
    public final int lineColor;
    public final int fillColor;
    public final int textColor;

    public DiagramSettings(int background, int fill, int line, int text, int accent, int elementFill, int elementStroke,
            int secondaryText) {
        this.background = background;
        this.fill = fill;
        this.line = line;
        this.text = text;
        this.accent = accent;
        this.elementFill = elementFill;
        this.elementStroke = elementStroke;
        this.secondaryText = secondaryText;
        this.lineColor = line;
        this.fillColor = fill;
        this.textColor = text;
    }
}
