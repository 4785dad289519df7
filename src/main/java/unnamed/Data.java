/*
 * Offers small collection operations as static methods. Most build a new ArrayList or
 * LinkedHashSet from their inputs, while addAll changes its target and joinToText forwards to
 * CollectionKt.joinToString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Kotlin collection functions under the names the PlantUML gantt/timing snapshot calls (s7). */
public final class Data {
    private Data() {
    }

    public static ArrayList plus(Collection a, Iterable b) {
        // Returns a fresh list holding a's items, then b's; neither input is changed.
        ArrayList out = new ArrayList(a);
        for (Object o : b) {
            out.add(o);
        }
        return out;
    }

    public static IndexingIterable withIndex(Iterable items) {
        return new IndexingIterable(items);
    }

    public static Object lastOrNull(List items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public static Object first(List items) {
        if (items.isEmpty()) {
            // Unlike lastOrNull, an empty list throws NoSuchElementException instead of returning
            // null.
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return items.get(0);
    }

    public static String joinToText(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        // Only the separator is converted to a String; the mask is passed through untouched.
        return CollectionKt.joinToString(items, separator.toString(), prefix, postfix, transform, mask);
    }

    public static List sorted(Iterable items) {
        ArrayList out = new ArrayList();
        for (Object o : items) {
            out.add(o);
        }
        // A null comparator sorts by natural order, so the items must be mutually Comparable or
        // ClassCastException is thrown.
        out.sort(null);
        return out;
    }

    public static List toList(Iterable items) {
        ArrayList out = new ArrayList();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }

    public static Set toSet(Iterable items) {
        // LinkedHashSet keeps first-seen order and drops later duplicates, so [b, a, b] gives [b,
        // a].
        LinkedHashSet out = new LinkedHashSet();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }

    public static boolean addAll(Collection target, Iterable items) {
        boolean changed = false;
        for (Object o : items) {
            // The non-short-circuit |= keeps adding every item after the first change. Adding [1,
            // 1] to an empty set returns true, while adding only elements already present returns
            // false.
            changed |= target.add(o);
        }
        return changed;
    }
}
