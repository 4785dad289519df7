/*
 * Tests characters for whitespace the way Kotlin does.
 */
package unnamed;

/** Character helpers. */
public final class CharSupport {
    private CharSupport() {
    }

    /** Kotlin's Char.isWhitespace: Java whitespace or a space separator. */
    public static boolean isWhitespace(char c) {
        // isSpaceChar adds separators that Character.isWhitespace leaves out, such as U+00A0, so
        // those return true.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
