/*
 * Has no logic of its own: pack delegates to SelectionRanges.pack unchanged.
 */
package unnamed;

/** TextRange(start, end) under this name: packs start in the upper and end in the lower 32 bits. */
public final class TextRangeUtil {
    private TextRangeUtil() {
    }

    public static long pack(int start, int end) {
        return SelectionRanges.pack(start, end);
    }
}
