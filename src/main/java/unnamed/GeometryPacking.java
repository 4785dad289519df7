/*
 * Converts between float pairs and packed longs; roundToIntSize reads both halves back as floats
 * and rounds each one separately.
 */
package unnamed;

/** Packing of the zoomable image's geometry values (x or width in the high 32 bits, y or height in the low). */
public final class GeometryPacking {
    private GeometryPacking() {
    }

    /** Two floats packed like an Offset. */
    public static long packFloats(float x, float y) {
        return OffsetValues.pack(x, y);
    }

    /** A packed Size rounded to a packed IntSize (Compose's Size.roundToIntSize). */
    public static long roundToIntSize(long size) {
        // Example: a width of 10.4 and a height of 5.6 round to 10 and 6, and Math.round on a
        // float rounds halves up.
        return IntSizes.pack(Math.round(Float.intBitsToFloat((int) (size >> 32))),
                Math.round(Float.intBitsToFloat((int) (size & 0xffffffffL))));
    }
}
