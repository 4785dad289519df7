/*
 * Static helpers that mirror Kotlin collection calls; plus and toMutableList return new lists, and
 * none of the helpers changes its inputs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Kotlin collection extensions (grab-bag). Members are added by whoever needs one. */
public class ListExtensions {
    public ListExtensions() {
    }

    /** first's items followed by second's (Kotlin Collection.plus(Iterable)). */
    public static ArrayList plus(Collection first, Iterable second) {
        // Starts from a copy of first, so neither argument is changed: [a, b] plus [c] gives a new
        // [a, b, c].
        ArrayList out = new ArrayList(first);
        for (Object o : second) {
            out.add(o);
        }
        return out;
    }

    /** A new mutable copy (Kotlin toMutableList). */
    public static ArrayList toMutableList(Collection items) {
        return new ArrayList(items);
    }

    /** The last item; NoSuchElementException when empty (Kotlin last()). */
    public static Object last(List list) {
        // The empty check comes first, so an empty list gives NoSuchElementException rather than
        // the index error get(-1) would raise.
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /** The item at index, or null outside the list (Kotlin getOrNull). */
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
