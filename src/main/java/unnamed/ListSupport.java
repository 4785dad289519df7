/*
 * Thin forwarders to ListUtils: first and last throw NoSuchElementException on an empty list, and
 * drop returns a new list.
 */
package unnamed;

import java.util.List;

/** List helpers of the incremental math parser. */
public final class ListSupport {
    private ListSupport() {
    }

    public static Object first(List list) {
        return ListUtils.first(list);
    }

    public static Object last(List list) {
        return ListUtils.last(list);
    }

    public static List drop(List list, int n) {
        return ListUtils.drop(list, n);
    }
}
