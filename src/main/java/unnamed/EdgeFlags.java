/*
 * Validates a single-bit inset type and turns it into its table slot.
 */
package unnamed;

/** Window-inset type flags (WindowInsetsCompat.Type): the single-bit types 1..512 and their table slots. */
public final class EdgeFlags {
    private EdgeFlags() {
    }

    /** The slot (0..9) of a single-bit type: 1 -> 0, 2 -> 1, ... 512 -> 9. */
    public static int indexOf(int type) {
        // Rejects zero, negatives, values above 512 and multi-bit masks such as 3 or 6; 64 passes
        // and maps to slot 6 through the trailing-zero count.
        if (type <= 0 || type > 512 || Integer.bitCount(type) != 1) {
            throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type);
        }
        return Integer.numberOfTrailingZeros(type);
    }
}
