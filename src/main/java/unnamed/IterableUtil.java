/*
 * Static list and iterable helpers that mirror Kotlin collection functions; each returns a new
 * collection and leaves its input alone, except addAll, which fills its target.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/** Iterable helpers (Kotlin's CollectionsKt). Grab-bag: add members by insertion. */
public final class IterableUtil {
    private IterableUtil() {
    }

    /** The first element; throws NoSuchElementException when the list is empty. */
    public static Object first(List list) {
        // Checked first so an empty list gives NoSuchElementException with this message rather
        // than the list's own index error.
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** All elements but the first {@code count}. */
    public static List drop(Iterable iterable, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList result = new ArrayList();
        int index = 0;
        for (Object element : (Iterable<?>) iterable) {
            // The post-increment tests an element's position before counting it: drop([a, b, c],
            // 2) skips positions 0 and 1 and keeps c; a count at or past the size gives an empty
            // list.
            if (index++ >= count) {
                result.add(element);
            }
        }
        return result;
    }

    /** The element at {@code index}, or null when the index is out of range. */
    public static Object getOrNull(int index, List list) {
        // Negative and too-large indexes both give null, so a null result can also mean a stored
        // null element.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** A new list of the collection's elements followed by the iterable's. */
    public static ArrayList plus(Collection collection, Iterable elements) {
        ArrayList result = new ArrayList(collection);
        for (Object element : (Iterable<?>) elements) {
            result.add(element);
        }
        return result;
    }

    /** The distinct elements in first-seen order. */
    public static Set toSet(Collection collection) {
        // LinkedHashSet drops later duplicates but keeps first-seen order, e.g. [b, a, b] gives
        // {b, a}.
        return new LinkedHashSet(collection);
    }

    /** The elements sorted by the comparator (stable), as a new list. */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        ArrayList result = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        // ArrayList.sort is stable, so elements the comparator calls equal keep their iteration
        // order.
        result.sort(comparator);
        return result;
    }

    /** Adds every element of items to target; whether target changed (Kotlin addAll(Iterable)). (diag3) */
    public static boolean addAll(java.util.Collection target, Iterable items) {
        return kotlin.collections.CollectionsKt.addAll(target, items);
    }
}
