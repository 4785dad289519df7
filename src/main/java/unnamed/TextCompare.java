/*
 * Null-aware string equality; a null on only one side gives false rather than throwing.
 */
package unnamed;

/** Text equality of possibly-null strings. */
public final class TextCompare {
    private TextCompare() {
    }

    /** Whether a and b are both null or equal. */
    public static boolean textEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
