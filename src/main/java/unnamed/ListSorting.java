/*
 * Sorts a list in place through List.sort with the given comparator and returns nothing.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

/** Kotlin sortWith on a mutable list. */
public final class ListSorting {
    private ListSorting() {
    }

    public static void sortWith(List list, Comparator comparator) {
        list.sort(comparator);
    }
}
