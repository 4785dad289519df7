/*
 * Packs, unpacks and queries sizes held as two float bit patterns in one long, so sizes can be
 * passed around as plain longs.
 */
package unnamed;

/**
 * Packed float size (Compose's Size): the bits of the width in the high 32 bits and of the height
 * in the low 32. {@link #Unspecified} is the NaN pair.
 */
public final class SizeValues {
    public static final long Zero = 0L;
    public static final long Unspecified = 0x7FC000007FC00000L;

    private SizeValues() {
    }

    public static long pack(float width, float height) {
        // Masking the height's bits keeps them from sign-extending; otherwise a negative height
        // would fill the high half with ones and overwrite the width.
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        // The int cast keeps just the low 32 bits, the height's.
        return Float.intBitsToFloat((int) size);
    }

    public static boolean isSpecified(long size) {
        // Only the exact bit pattern of Unspecified counts as unspecified; any other NaN bits are
        // treated as specified.
        return size != Unspecified;
    }

    public static float minDimension(long size) {
        // Uses absolute values, so a size of -4 by 3 gives 3 here and 4 from maxDimension.
        return Math.min(Math.abs(width(size)), Math.abs(height(size)));
    }

    public static float maxDimension(long size) {
        return Math.max(Math.abs(width(size)), Math.abs(height(size)));
    }

    public static boolean isEmpty(long size) {
        // A zero or negative side makes the size empty. NaN sides fail both comparisons, so they
        // count as not empty.
        return width(size) <= 0f || height(size) <= 0f;
    }

    /** The centre as a packed offset. */
    public static long center(long size) {
        return OffsetValues.pack(width(size) / 2f, height(size) / 2f);
    }

    public static String describe(long size) {
        return isSpecified(size) ? "Size(" + width(size) + ", " + height(size) + ")" : "Size.Unspecified";
    }
}
