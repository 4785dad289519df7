/*
 * Gathers in one object everything the requirement diagram needs for drawing. The constructor
 * fixes every font and takes colours and settings from the given theme, and boxes is filled with
 * prepared boxes by node id. The static helpers forward to ErDiagramController's colour and arrow
 * code.
 */
package unnamed;

import java.util.HashMap;

/**
 * The Mermaid requirement diagram's drawing state (DiagramRenderer kind 24 draws with it): the
 * measurer, theme colours and settings, the fonts of the node text runs (body, bold, italic,
 * bold italic, code) and edge labels, the link colour, and the prepared requirement boxes by node id.
 */
public class RequirementDiagramRenderer {
    public final TextMeasurer measurer;
    public final ColorScheme theme;
    public final DefaultStyle settings;
    public final TextFont bodyFont;
    public final TextFont boldFont;
    public final TextFont italicFont;
    public final TextFont boldItalicFont;
    public final TextFont codeFont;
    public final TextFont edgeLabelFont;
    public final int linkColor;
    /** Node id -> RequirementBox for nodes drawn as requirement or element boxes. */
    public final HashMap boxes = new HashMap();

    /**
     * Font sizes are fixed: 12 for text runs, at weight 400 or 700 with italic on or off, and 11
     * for monospace code and for edge labels.
     */
    public RequirementDiagramRenderer(TextMeasurer measurer, DiagramTheme theme) {
        this.measurer = measurer;
        this.theme = theme.colors;
        this.settings = LayoutMetricsFactory.of(theme);
        this.bodyFont = new TextFont("sans-serif", 12.0F, 400, false);
        this.boldFont = new TextFont("sans-serif", 12.0F, 700, false);
        this.italicFont = new TextFont("sans-serif", 12.0F, 400, true);
        this.boldItalicFont = new TextFont("sans-serif", 12.0F, 700, true);
        this.codeFont = new TextFont("monospace", 11.0F, 400, false);
        this.edgeLabelFont = new TextFont("sans-serif", 11.0F, 400, false);
        // Reads the theme field assigned above, so theme must be set before linkColor.
        this.linkColor = this.theme.accentColor;
    }

    /** color with its alpha byte replaced by alpha (clamped to 0..255). */
    public static int withAlpha(int color, int alpha) {
        return ErDiagramController.argbWithAlpha(color, alpha);
    }

    /** A filled arrow head at tip pointing along from -> tip, in color. */
    public static DrawCommand arrowHead(Point2 from, Point2 tip, int color) {
        return ErDiagramController.arrowHead(from, tip, color);
    }
}
