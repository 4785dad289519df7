/*
 * Static Kotlin-style collection helpers; each one only reads its input and, where it returns a
 * list, builds a new ArrayList. concat calls plus, and sortedWith calls toList before sorting that
 * copy in place, while joinToString ignores its mask and treats null pieces as the defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/** Kotlin collection functions (toList, plus, getOrNull, joinToString, ...) for the diagram files. */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** A new list of the elements in iteration order. */
    public static ArrayList toList(Iterable items) {
        // A Collection's size presizes the list so it need not regrow; other Iterables start at
        // the default capacity.
        ArrayList out = items instanceof Collection ? new ArrayList(((Collection) items).size()) : new ArrayList();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }

    /** A new list of first's elements followed by second's. */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList out = new ArrayList(first);
        for (Object o : second) {
            out.add(o);
        }
        return out;
    }

    /** Same as {@link #plus}. */
    public static ArrayList concat(Collection first, Iterable second) {
        return plus(first, second);
    }

    /** Adds every item to target; true when target changed. */
    public static boolean addAll(Collection target, Iterable items) {
        boolean changed = false;
        for (Object o : items) {
            // changed turns true once any add returns true; for a set target, items already
            // present return false.
            changed |= target.add(o);
        }
        return changed;
    }

    /** The element at index, or null when index is outside the list. */
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The last element, or null for an empty list. */
    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Whether items holds element (equals). */
    public static boolean contains(Iterable items, Object element) {
        // A Collection answers with its own contains, which may use hashing or its own rules;
        // other Iterables are scanned with null-aware equals.
        if (items instanceof Collection) {
            return ((Collection) items).contains(element);
        }
        for (Object o : items) {
            if (o == null ? element == null : o.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** The smallest element by comparator (the first of equals), or null when empty. */
    public static Object minWithOrNull(Iterable items, Comparator comparator) {
        Iterator it = items.iterator();
        // An empty iterable gives null before the comparator is ever called.
        if (!it.hasNext()) {
            return null;
        }
        Object min = it.next();
        while (it.hasNext()) {
            Object o = it.next();
            // Only a strictly greater compare replaces min, so the first of equal elements wins,
            // e.g. by length, "ab", "c", "d" picks "c".
            if (comparator.compare(min, o) > 0) {
                min = o;
            }
        }
        return min;
    }

    /**
     * Kotlin's joinToString with a default mask: the elements (through transform when given)
     * between prefix and postfix, separated by separator; a null separator/prefix/postfix is ", "
     * / "" / "".
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform,
            int mask) {
        // mask is never read: only null picks a default, so an empty-string separator stays empty,
        // e.g. [1, 2] with "" gives 12.
        StringBuilder sb = new StringBuilder(prefix != null ? prefix : "");
        int count = 0;
        for (Object o : items) {
            // count is 0 only for the first element, so separators fall between elements and never
            // at either end.
            if (count++ > 0) {
                sb.append(separator != null ? separator : ", ");
            }
            // transform's result is appended through append(Object), so it need not be a
            // CharSequence.
            sb.append(transform != null ? FnCalls.call(transform, o) : o);
        }
        return sb.append(postfix != null ? postfix : "").toString();
    }

    /** items sorted by comparator into a new list (Kotlin's sortedWith; stable) (rest). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List sortedWith(Iterable items, Comparator comparator) {
        // toList already makes a fresh list, so sorting it in place leaves items untouched;
        // List.sort is stable.
        ArrayList list = toList(items);
        list.sort(comparator);
        return list;
    }
}
