/*
 * Parses numbers for the diagram code and returns null instead of throwing. A text the Java
 * parsers would accept but a strict parse should refuse is filtered out first.
 */
package unnamed;

/** Kotlin number parsing (toFloatOrNull, toDoubleOrNull, toIntOrNull) for the diagram code. */
public final class DgNumbers {
    private DgNumbers() {
    }

    private static boolean plain(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        char last = text.charAt(text.length() - 1);
        // Refuses leading or trailing whitespace and an f, F, d or D suffix, all of which
        // Float.parseFloat and Double.parseDouble would accept. For example, "1.5f" and " 2" give
        // null, while "1.5" gives 1.5.
        return !Character.isWhitespace(text.charAt(0)) && !Character.isWhitespace(last) && "fFdD".indexOf(last) < 0;
    }

    public static Float toFloatOrNull(String text) {
        if (!plain(text)) {
            return null;
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Double toDoubleOrNull(String text) {
        if (!plain(text)) {
            return null;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer toIntOrNull(String text) {
        try {
            // Integer.parseInt already rejects whitespace; a leading '+', as in "+5", parses to 5.
            // Null gives null instead of an exception.
            return text == null ? null : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
