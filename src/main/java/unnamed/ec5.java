/*
 * Tests a packed text range without unpacking it into an object.
 */
package unnamed;

/** Packed TextRange operations (start in the high 32 bits, end in the low): d collapsed. */
public final class ec5 {
    private ec5() {
    }

    /** Whether the range is empty (start == end). */
    public static boolean d(long range) {
        // Both halves are cast to int and compared. Example: 0x0000000500000005L gives 5 and 5, so
        // it is collapsed.
        return (int) (range >> 32) == (int) range;
    }

    /** The TextRange companion's marker read by compiled callers (TextRange.Zero's packed value, 0). */
    public static final int c = 0;
}
