/*
 * Tests whether a prefix sits at a given index of a string through String.regionMatches, which
 * yields false when that region falls outside the text.
 */
package unnamed;

/** Region matching (Kotlin's startsWith(prefix, startIndex, ignoreCase)). */
public final class StringMatch {
    private StringMatch() {
    }

    /** True when {@code text} holds {@code prefix} at {@code start}. */
    public static boolean startsWithAt(String text, int start, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, start, prefix, 0, prefix.length());
    }
}
