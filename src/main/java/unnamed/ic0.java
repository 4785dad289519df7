/*
 * Stateless helpers that mirror Kotlin collection functions. Those that build lists or sets return
 * new ones; g0, G0 and v0 change the collection passed in.
 */
package unnamed;

import java.util.List;
import java.util.Collection;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Static collection helpers of several areas.
 */
public final class ic0 {

    private ic0() {
    }

    /**
     * joinToString: the items with separator between, prefix before and postfix after, each item
     * mapped by transform when there is one. Bits of defaults take the default of an argument:
     * 1 separator (", "), 2 prefix (""), 4 postfix (""), 32 transform (none).
     */
    public static String t0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        // A limit of -1 means no cap, so every item is written and "..." never appears; bits 8 and
        // 16 of defaults are not read. Example: items 1 and 2 with defaults 39 give "1, 2".
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }

    /** The elements of iterable as a new insertion-ordered set (kotlin toSet) (compose). */
    public static java.util.Set V0(Iterable iterable) {
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        for (Object o : iterable) set.add(o);
        return set;
    }

    /** Kotlin's toMutableList of a collection (added by chat). */
    public static java.util.ArrayList T0(java.util.Collection collection) {
        return new java.util.ArrayList(collection);
    }

    /** Kotlin's MutableList.removeAll(predicate): drops the items predicate holds for (added by chat). */
    public static boolean G0(java.util.List list, kotlin.jvm.functions.Function1 predicate) {
        // Only a Boolean.TRUE result removes an item; null or any other value keeps it. Returns
        // whether anything was removed.
        return list.removeIf(item -> Boolean.TRUE.equals(predicate.invoke(item)));
    }

    public static List L0(Iterable items) {
        ArrayList out = new ArrayList();
        for (Object o : items) {
            out.add(o);
        }
        // Sorts by natural order, so the items must be mutually Comparable, or sort throws
        // ClassCastException.
        out.sort(null);
        return out;
    }

    public static float N0(Iterable items) {
        float s = 0f;
        for (Object o : items) {
            // Sums as float; an empty iterable gives 0, and a non-Number item throws
            // ClassCastException.
            s += ((Number) o).floatValue();
        }
        return s;
    }

    public static Object o0(List list) {
        if (list.isEmpty()) {
            // o0, u0 and v0 throw NoSuchElementException on an empty list instead of returning
            // null.
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object q0(int index, List list) {
        // Any index outside 0..size-1, negatives included, yields null, and so does a stored null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object u0(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object v0(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        // Removes and returns the last element, so the list must be mutable.
        return list.remove(list.size() - 1);
    }

    public static Float y0(Iterable items) {
        Float best = null;
        for (Object o : items) {
            float f = ((Number) o).floatValue();
            // Keeps the largest value, boxed; an empty iterable returns null. Example: 1, 3.5, 2
            // gives 3.5. A NaN is kept only when it comes first, since every comparison with NaN
            // is false.
            if (best == null || f > best) {
                best = f;
            }
        }
        return best;
    }

    public static boolean g0(Collection target, Iterable items) {
        boolean changed = false;
        for (Object o : items) {
            // Returns true when at least one add changed target; for a Set, items already present
            // do not count.
            changed |= target.add(o);
        }
        return changed;
    }

    public static ArrayList E0(Collection first, Iterable second) {
        // Copies first, then appends second, leaving both inputs untouched.
        ArrayList out = new ArrayList(first);
        for (Object o : second) {
            out.add(o);
        }
        return out;
    }

    public static List S0(Iterable items) {
        // Copies any iterable into a new ArrayList in iteration order.
        ArrayList out = new ArrayList();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }

    /** The distinct items in first-seen order (Kotlin's distinct). */
    public static java.util.List k0(Iterable items) {
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        for (Object o : items) {
            set.add(o);
        }
        return new java.util.ArrayList(set);
    }

    /** The first element, or null when the list is empty (Kotlin's firstOrNull). (grab2) */
    public static Object p0(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** A new list of the elements followed by one more (Kotlin's Collection.plus(element)). (grab2) */
    public static ArrayList F0(Collection collection, Object element) {
        // Presizes for one extra slot, so adding the element does not regrow the list.
        ArrayList result = new ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    /** A new list of the elements in reverse order (Kotlin's reversed). (grab2) */
    public static List J0(Iterable items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            result.add(item);
        }
        java.util.Collections.reverse(result);
        return result;
    }
}
