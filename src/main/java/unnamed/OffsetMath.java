/*
 * Private helpers turn a long into two floats and back; the public float methods unpack, compute
 * each component and repack. plus differs: it treats its arguments as packed ints through
 * IntOffsets.
 */
package unnamed;

/**
 * Arithmetic on packed Compose offsets (x float bits in the high 32 bits, y in the low 32 bits).
 * Members are added by whoever needs one.
 */
public final class OffsetMath {
    private OffsetMath() {
    }

    private static float x(long offset) {
        // The arithmetic shift followed by the int cast keeps exactly the high 32 bits.
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    private static float y(long offset) {
        // Masking keeps only the low 32 bits, which are y's raw float bits.
        return Float.intBitsToFloat((int) (offset & 0xffffffffL));
    }

    private static long pack(float x, float y) {
        // Masking y's bits stops sign extension from overwriting x's half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** a - b, component-wise. */
    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    /** The offset's length (Offset.getDistance). */
    public static float distance(long offset) {
        float x = x(offset);
        float y = y(offset);
        // Computed in float, so very large coordinates can overflow to infinity.
        return (float) Math.sqrt(x * x + y * y);
    }

    /** a + b for packed INTEGER offsets (Compose's IntOffset.plus: x int in the high 32 bits, y in the low). */
    public static long plus(long a, long b) {
        return IntOffsets.pack(IntOffsets.x(a) + IntOffsets.x(b), IntOffsets.y(a) + IntOffsets.y(b));
    }

    /** Compose's Offset.coerceIn(Rect): each coordinate of the packed float offset clamped into area. */
    public static long clamp(long offset, Area area) {
        // Applies min and then max; if the area is inverted (left greater than right), the result
        // is always left.
        float x = Math.max(area.left, Math.min(area.right, x(offset)));
        float y = Math.max(area.top, Math.min(area.bottom, y(offset)));
        return pack(x, y);
    }
}
