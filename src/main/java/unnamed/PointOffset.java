/*
 * Boxes a packed offset as an Offset and adds two static helpers on raw packed longs: a test that
 * compares all 64 bits, and a difference taken per axis.
 */
package unnamed;

/** A boxed Offset under the name some files use (field packed); see {@link Offset}, {@link OffsetValues}. */
public class PointOffset extends Offset {
    public PointOffset(long packed) {
        super(packed);
    }

    /** Whether two packed offsets are the same value. */
    public static boolean same(long first, long second) {
        return first == second;
    }

    /** first - second, component-wise (packed offsets). */
    public static long minus(long first, long second) {
        // Unpacks x and y of both offsets, subtracts each pair and packs the result again; for
        // example, (5, 7) minus (2, 3) gives (3, 4).
        return OffsetValues.pack(OffsetValues.x(first) - OffsetValues.x(second), OffsetValues.y(first) - OffsetValues.y(second));
    }
}
