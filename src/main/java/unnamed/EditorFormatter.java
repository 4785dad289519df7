/*
 * Wraps String.substring with the text as the last argument; for example (1, 3, "abcd") gives
 * "bc", and indices out of range throw as String.substring does.
 */
package unnamed;

/** Text slicing used by the statement parsers. */
public final class EditorFormatter {
    private EditorFormatter() {
    }

    /** text's characters from start (inclusive) to end (exclusive). */
    public static String substring(int start, int end, String text) {
        return text.substring(start, end);
    }
}
