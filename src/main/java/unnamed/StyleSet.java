/*
 * Only stores the twelve colour ints it is given; it has no defaults or derived colours.
 */
package unnamed;

/**
 * The colours of a Salt wireframe: background, text, stroke (cell and group borders), surface fill
 * (frames, tables), title text, label text (muted), primary fill (table header, scroll, grid),
 * accent fill (menus), secondary stroke (frames, grids), option fill (checkbox/radio marks), line
 * colour (scroll/list borders) and divider.
 */
public final class StyleSet {
    public final int background;
    public final int textColor;
    public final int strokeColor;
    public final int surfaceFill;
    public final int titleColor;
    /**
     * Muted text for labels, kept separate from textColor and titleColor.
     */
    public final int labelColor;
    public final int fillPrimary;
    public final int accentFill;
    public final int secondaryStroke;
    public final int optionFill;
    public final int lineColor;
    public final int dividerColor;

    /**
     * All twelve parameters are ints in the same order as the fields. A swapped argument still
     * compiles and only shows up as a wrong colour in the wireframe, so callers must keep this
     * exact order.
     */
    public StyleSet(int background, int textColor, int strokeColor, int surfaceFill, int titleColor, int labelColor, int fillPrimary,
            int accentFill, int secondaryStroke, int optionFill, int lineColor, int dividerColor) {
        this.background = background;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.surfaceFill = surfaceFill;
        this.titleColor = titleColor;
        this.labelColor = labelColor;
        this.fillPrimary = fillPrimary;
        this.accentFill = accentFill;
        this.secondaryStroke = secondaryStroke;
        this.optionFill = optionFill;
        this.lineColor = lineColor;
        this.dividerColor = dividerColor;
    }
}
