/*
 * Static helpers for two ints packed into one long.
 */
package unnamed;

/** Packed integer offset (Compose's IntOffset): x in the high 32 bits, y in the low 32. */
public final class IntOffsets {
    public static final long Zero = 0L;

    private IntOffsets() {
    }

    public static long pack(int x, int y) {
        // y is masked to its low 32 bits so a negative y does not fill x's bits with ones: pack(1,
        // -1) is 0x00000001FFFFFFFF.
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    public static int x(long offset) {
        // The arithmetic shift keeps x's sign.
        return (int) (offset >> 32);
    }

    public static int y(long offset) {
        return (int) offset;
    }

    public static long plus(long a, long b) {
        // Each component is added separately and overflows within its own 32 bits instead of
        // carrying into the other.
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    public static String describe(long offset) {
        return "(" + x(offset) + ", " + y(offset) + ")";
    }
}
