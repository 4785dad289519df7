/*
 * Cuts text from start, inclusive, to end, exclusive, and trims the result; for example, slice(0,
 * 5, "  ab cd") gives "ab".
 */
package unnamed;

/** Substring helpers. */
public final class SubstringUtils {
    private SubstringUtils() {
    }

    /** text[start, end) trimmed. */
    public static String slice(int start, int end, String text) {
        return text.substring(start, end).trim();
    }
}
