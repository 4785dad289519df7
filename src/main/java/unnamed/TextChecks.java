/*
 * Small character and prefix tests for the lexers, each delegating to CharSupport or String.
 */
package unnamed;

/** Character checks of the language lexers. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isWhitespace(char c) {
        return CharSupport.isWhitespace(c);
    }

    public static boolean startsWith(String text, String prefix, int offset, boolean ignoreCase) {
        // Compares prefix against text at offset without copying; a negative offset or one too
        // near the end returns false.
        return text.regionMatches(ignoreCase, offset, prefix, 0, prefix.length());
    }

    public static boolean containsChar(String chars, char c) {
        return chars.indexOf(c) >= 0;
    }
}
