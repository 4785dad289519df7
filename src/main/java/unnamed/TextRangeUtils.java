/*
 * Non-instantiable holder whose packRange passes start and end straight to
 * BoundsFactory.textRange.
 */
package unnamed;

/** Text range helpers. */
public final class TextRangeUtils {
    private TextRangeUtils() {
    }

    /** A text range packed in a long (BoundsFactory.textRange). */
    public static long packRange(int start, int end) {
        return BoundsFactory.textRange(start, end);
    }
}
