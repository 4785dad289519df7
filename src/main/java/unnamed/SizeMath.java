/*
 * Provides helpers for sizes packed as two floats in one long.
 */
package unnamed;

/** Packed Size arithmetic of the zoomable image. */
public final class SizeMath {
    private SizeMath() {
    }

    /** A size times a scale factor, per axis (Compose's Size.times(ScaleFactor)). */
    public static long scaleSize(long size, long scale) {
        // The high 32 bits hold the width's float bits and the low 32 the height's. For example,
        // size 100x50 with scale (2, 0.5) gives 200x25.
        return OffsetValues.pack(Float.intBitsToFloat((int) (size >> 32)) * OffsetValues.x(scale),
                Float.intBitsToFloat((int) (size & 0xffffffffL)) * OffsetValues.y(scale));
    }
}
