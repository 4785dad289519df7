/*
 * One helper that, unlike ListUtils.firstOrNull, expects a non-null list and throws on null.
 */
package unnamed;

import java.util.List;

/** List helpers (Kotlin collections). */
public final class Lists {
    private Lists() {
    }

    /** The first element, or null for an empty list. */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
