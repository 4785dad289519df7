/*
 * Checks for blank text using CharSupport's idea of whitespace; s must not be null.
 */
package unnamed;

/** Text helpers. */
public final class TextSupport {
    private TextSupport() {
    }

    public static boolean isBlank(CharSequence s) {
        // An empty sequence skips the loop and counts as blank.
        for (int i = 0; i < s.length(); i++) {
            if (!CharSupport.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
