/*
 * Static helpers on packed scale pairs: scaling by a zoom, and comparing raw bits.
 */
package unnamed;

/** Packed ScaleFactor values (x and y scales packed like an Offset). */
public final class PackedScale {
    private PackedScale() {
    }

    /** The scale factor times a zoom, per axis (a base zoom times the user's zoom). */
    public static long scaled(float zoom, long scale) {
        // Both halves are multiplied: a scale of (2, 3) with zoom 1.5 gives (3, 4.5).
        return OffsetValues.times(scale, zoom);
    }

    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
