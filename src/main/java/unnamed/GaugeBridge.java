/*
 * Immutable palette of five ARGB colours for a gauge; arcColor picks primary, warning or danger by
 * comparing the fill fraction against two thresholds.
 */
package unnamed;

/**
 * The gauge surface's colours (ARGB): the value arc by how full the gauge is (primary up to 70 %,
 * warning up to 90 %, danger above), the highlight for the value text and info for the track.
 */
public final class GaugeBridge {
    public final int primary;
    public final int highlight;
    public final int danger;
    public final int warning;
    public final int info;

    public GaugeBridge(int primary, int highlight, int danger, int warning, int info) {
        this.primary = primary;
        this.highlight = highlight;
        this.danger = danger;
        this.warning = warning;
        this.info = info;
    }

    /** The value arc's colour for a fill fraction 0..1. */
    public int arcColor(double fraction) {
        // Both thresholds are exclusive: 0.95 gives danger, 0.9 and 0.8 give warning, and 0.7 or
        // less, negatives included, gives primary.
        if (fraction > 0.9) {
            return this.danger;
        }
        if (fraction > 0.7) {
            return this.warning;
        }
        return this.primary;
    }
}
