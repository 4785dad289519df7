/*
 * A null-aware test of whether a name appears in a possibly null list.
 */
package unnamed;

import java.util.List;

/** Checks over lists. */
public final class ListChecks {
    private ListChecks() {
    }

    /** Whether list holds a string equal to name (a null list holds nothing). */
    public static boolean contains(String name, List list) {
        if (list == null) {
            return false;
        }
        for (Object item : list) {
            // A null name matches a null item; otherwise String.equals matches only strings with
            // the same characters, so items of other types never match.
            if (name == null ? item == null : name.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
