/*
 * Static helpers only; areEqual treats two nulls as equal and otherwise lets first's equals
 * decide.
 */
package unnamed;

/** Object helpers (kotlin Intrinsics-style); owners add the members their files call. */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
