/*
 * Reads the first element without throwing, returning null for a null or empty list.
 */
package unnamed;

import java.util.List;

/** Small list helpers (Kotlin's firstOrNull). Grab-bag: add members by insertion. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** The first element, or null for a null or empty list. */
    public static Object firstOrNull(List list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
