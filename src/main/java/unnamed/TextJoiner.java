/*
 * Joins any number of values into one string in the given order.
 */
package unnamed;

/** Joins texts in order (a string template's pieces). */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        // Each value is appended through its string form, so a null becomes "null"; with no parts
        // the result is "".
        for (Object part : parts) sb.append(part);
        return sb.toString();
    }
}
