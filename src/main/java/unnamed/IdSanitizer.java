/*
 * Scans the text once, copying allowed characters and recording a gap whenever any other character
 * appears. Character.isLetterOrDigit also keeps non-ASCII letters and digits.
 */
package unnamed;

/** Turns free text into a node id: letters, digits, '_' and '-' kept, every other run of characters one '_'. */
public final class IdSanitizer {
    private IdSanitizer() {
    }

    public static String sanitize(String text) {
        StringBuilder out = new StringBuilder();
        // A gap is written only before the next kept character, and only once something has been
        // kept, so leading and trailing separators disappear; for example, "  a b!" gives "a_b".
        boolean pendingGap = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '_' || c == '-') {
                if (pendingGap && out.length() > 0) {
                    out.append('_');
                }
                pendingGap = false;
                out.append(c);
            } else {
                pendingGap = true;
            }
        }
        // Text with no kept characters, including empty text, becomes "_", so the result is never
        // empty.
        return out.length() == 0 ? "_" : out.toString();
    }
}
