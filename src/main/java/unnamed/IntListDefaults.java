/*
 * Holds one shared IndexList made with capacity 0, so callers need not allocate an empty list each
 * time.
 */
package unnamed;

/** Shared int lists: EMPTY (never added to). */
public final class IntListDefaults {
    public static final IndexList EMPTY = new IndexList(0);

    private IntListDefaults() {
    }
}
