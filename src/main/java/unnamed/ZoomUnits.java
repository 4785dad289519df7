/*
 * Static helpers for zoom values packed into one long: scaling a base zoom by the user's zoom,
 * comparing two packed values and rendering one as text. The constructor is private because only
 * the static members are meant to be used.
 */
package unnamed;

/**
 * The zoom library's base zoom values: scale factors with x and y packed like an Offset
 * (see {@link OffsetValues}); the absolute zoom is the base zoom times the user's zoom.
 */
public final class ZoomUnits {
    /** The multiplier zoom values' hashes combine with. */
    public static final int MARKER = 31;

    private ZoomUnits() {
    }

    public static long applyZoom(float userZoom, long baseZoom) {
        // Delegates to OffsetValues.times, so the packing is the same one that offsets use.
        return OffsetValues.times(baseZoom, userZoom);
    }

    public static boolean sameValue(long a, long b) {
        // Compares the raw bits, so the packed x and y must match exactly.
        return a == b;
    }

    public static String describeZoom(long zoom) {
        return "ScaleFactor(" + OffsetValues.x(zoom) + ", " + OffsetValues.y(zoom) + ")";
    }
}
