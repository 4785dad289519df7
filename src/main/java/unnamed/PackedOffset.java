/*
 * A subclass of me3 built from a packed long, with static helpers for subtracting packed offsets
 * and comparing their bits.
 */
package unnamed;

/** A boxed Offset ({@link me3}) under the zoomable state's name, with packed-offset helpers. */
public class PackedOffset extends me3 {
    public PackedOffset(long packed) {
        super(packed);
    }

    public static long minus(long a, long b) {
        return OffsetValues.minus(a, b);
    }

    public static boolean isEqual(long a, long b) {
        // Compares raw bits, not float values.
        return a == b;
    }
}
