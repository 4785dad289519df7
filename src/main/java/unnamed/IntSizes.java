/*
 * Packs two ints into one long and reads them back, so a size travels as a primitive; describe and
 * toSize only unpack through width and height.
 */
package unnamed;

/** Packed integer size (Compose's IntSize): width in the high 32 bits, height in the low 32. */
public final class IntSizes {
    public static final long Zero = 0L;

    private IntSizes() {
    }

    public static long pack(int width, int height) {
        // The mask keeps a negative height from sign-extending over the width bits: pack(3, -1)
        // keeps width 3 and height -1.
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    public static int width(long size) {
        // The arithmetic shift brings back a negative width with its sign.
        return (int) (size >> 32);
    }

    public static int height(long size) {
        return (int) size;
    }

    /** The float size (Compose's IntSize.toSize). */
    public static long toSize(long size) {
        return SizeValues.pack(width(size), height(size));
    }

    public static String describe(long size) {
        return width(size) + " x " + height(size);
    }
}
