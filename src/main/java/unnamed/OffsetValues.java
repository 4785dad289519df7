/*
 * Static arithmetic on packed float pairs: each operation unpacks x and y, computes each component
 * and repacks. NaN or infinite components simply pass through the float arithmetic.
 */
package unnamed;

/**
 * Packed float offset (Compose's Offset): the bits of x in the high 32 bits and of y in the low 32.
 * {@link #Unspecified} is the NaN pair; {@link #Infinite} the pair of infinities.
 */
public final class OffsetValues {
    public static final long Zero = 0L;
    public static final long Unspecified = 0x7FC000007FC00000L;
    public static final long Infinite = 0x7F8000007F800000L;

    private OffsetValues() {
    }

    public static long pack(float x, float y) {
        // The mask stops y's sign bits from spreading into x's half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        // The int cast keeps just the low 32 bits, which are y's raw bits.
        return Float.intBitsToFloat((int) offset);
    }

    public static boolean isSpecified(long offset) {
        // Both sign bits are masked off before comparing, so a value that differs from Unspecified
        // only in its sign bits still counts as unspecified.
        return (offset & 0x7FFFFFFF7FFFFFFFL) != Unspecified;
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    public static long times(long a, float factor) {
        return pack(x(a) * factor, y(a) * factor);
    }

    public static long negate(long a) {
        return pack(-x(a), -y(a));
    }

    public static float distance(long a) {
        float x = x(a), y = y(a);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static String describe(long offset) {
        // Unlike Offset.toDisplayString, this prints the raw float values without rounding.
        return isSpecified(offset) ? "Offset(" + x(offset) + ", " + y(offset) + ")" : "Offset.Unspecified";
    }
}
