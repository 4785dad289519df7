/*
 * EMPTY is the very object TextLabel.EMPTY, so the two names compare equal with ==.
 */
package unnamed;

/** Shared label values: EMPTY is the one empty text label nodes without text share. */
public final class DecorationDefaults {
    public static final TextLabel EMPTY = TextLabel.EMPTY;

    private DecorationDefaults() {
    }
}
