/*
 * Static helpers to pack and unpack two ints in one long.
 */
package unnamed;

/** Packed text ranges (Compose's TextRange: start in the high 32 bits, end in the low). */
public final class SelectionRanges {
    private SelectionRanges() {
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) (range & 0xffffffffL);
    }

    public static boolean isCollapsed(long range) {
        return start(range) == end(range);
    }

    public static long pack(int start, int end) {
        // The mask keeps a negative end from sign-extending over the start bits. For example,
        // pack(2, -1) gives start 2 and end -1 when unpacked.
        return (long) start << 32 | end & 0xffffffffL;
    }
}
