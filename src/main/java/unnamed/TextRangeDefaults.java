/*
 * Holds a single constant and cannot be instantiated, since its constructor is private.
 */
package unnamed;

/** Constants of packed text ranges (TextRange): the offset no range holds. */
public final class TextRangeDefaults {
    /** An offset that marks "no offset" in a packed range half. */
    public static final int unset = -1;

    private TextRangeDefaults() {
    }
}
