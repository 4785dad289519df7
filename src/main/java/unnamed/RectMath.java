/*
 * A static helper that builds a BoundsRect from packed offset and size values by passing them to
 * BoundsRect.of.
 */
package unnamed;

/** Rectangle helpers. */
public final class RectMath {
    private RectMath() {
    }

    /** The rectangle at offset (packed floats) of size (packed floats). */
    public static BoundsRect fromOffsetAndSize(long offset, long size) {
        return BoundsRect.of(offset, size);
    }
}
