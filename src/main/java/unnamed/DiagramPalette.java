/*
 * Holds five ARGB accent ints taken once from a ColorScheme for value-coded drawing such as the
 * gauge; nothing changes them after construction.
 */
package unnamed;

/**
 * Accent colours (ARGB) a theme derives from its colour scheme for value-coded diagrams (gauge):
 * primary, highlight, danger, warning and info accents.
 */
public final class DiagramPalette {
    public final int primaryAccent;
    public final int highlightAccent;
    public final int dangerAccent;
    public final int warningAccent;
    public final int infoAccent;

    public DiagramPalette(int primaryAccent, int highlightAccent, int dangerAccent, int warningAccent, int infoAccent) {
        this.primaryAccent = primaryAccent;
        this.highlightAccent = highlightAccent;
        this.dangerAccent = dangerAccent;
        this.warningAccent = warningAccent;
        this.infoAccent = infoAccent;
    }

    /** The accents of a colour scheme: primary, highlight, error, warning, secondary. */
    public static DiagramPalette of(ColorScheme colors) {
        // The mapping is fixed: error feeds the danger accent and secondary feeds the info accent,
        // while primary, highlight and warning keep their scheme names.
        return new DiagramPalette(colors.primary, colors.highlight, colors.error, colors.warning, colors.secondary);
    }
}
