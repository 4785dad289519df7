/*
 * Static collection helpers that copy, slice or index lists and keep no state; drop and toList
 * build new ArrayLists, while the listOf, of and single family wrap their argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Static list helpers (Kotlin's collection functions as the files call them). */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Kotlin joinToString(separator, prefix, postfix, limit, truncated, transform): items joined
     * with separator; prefix/postfix null mean ""; transform (a Function1, null for toString) maps
     * each item. mask is the Kotlin default-argument mask (ignored: null arguments take defaults).
     */
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        // A null separator becomes ", " and a null prefix or postfix becomes nothing; for example,
        // [1, 2, 3] with "-", "[" and "]" gives "[1-2-3]".
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            // The separator goes before every item but the first, so one item gets no separator
            // and no items give just the prefix and postfix.
            if (!first) {
                sb.append(separator == null ? ", " : separator);
            }
            first = false;
            Object value = transform != null ? ((Function1) transform).invoke(item) : item;
            sb.append(value);
        }
        sb.append(postfix == null ? "" : postfix);
        return sb.toString();
    }

    /** The items after the first n. */
    public static List drop(Iterable items, int n) {
        ArrayList out = new ArrayList();
        int i = 0;
        for (Object item : items) {
            // The counter rises for every item, so n of 0 or less copies everything and n at or
            // above the item count gives an empty list.
            if (i++ >= n) {
                out.add(item);
            }
        }
        return out;
    }

    public static Object last(List list) {
        // Unlike lastOrNull, an empty list throws here, and a null list throws from isEmpty.
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object lastOrNull(List list) {
        // A null list is treated the same as an empty one.
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object firstOrNull(List list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static Object getOrNull(List list, int index) {
        // An index out of range on either side gives null, but the list itself must be non-null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** getOrNull with the index first (the ER drawer's argument order). (erd) */
    public static Object getOrNull(int index, List list) {
        return getOrNull(list, index);
    }

    public static List toList(Iterable items) {
        ArrayList out = new ArrayList();
        for (Object item : items) {
            out.add(item);
        }
        return out;
    }

    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }

    /** The items as a list (Kotlin's listOf(vararg): an array argument gives its elements, not a one-item list). (s6) */
    public static List listOf(Object[] items) {
        // An argument typed Object[] selects this overload at compile time, so the array's
        // elements become the list's items.
        return of(items);
    }

    /** Kotlin's collectionSizeOrDefault: the size of a collection, else the default (a capacity hint). (s6) */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return IterableUtils.collectionSizeOrDefault(items, defaultSize);
    }

    public static boolean addAll(Collection target, Iterable items) {
        boolean changed = false;
        for (Object item : items) {
            // Returns true if at least one add changed the target, so adding only duplicates to a
            // set gives false.
            changed |= target.add(item);
        }
        return changed;
    }

    public static void indexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
    /** The items as a list (Kotlin's listOf(vararg); added by diagram2). */
    public static List of(Object[] items) {
        // Arrays.asList gives a fixed-size view backed by the array: set writes through to the
        // array, and add or remove throws.
        return java.util.Arrays.asList(items);
    }

    /** A one-item list (Kotlin's listOf(item); added by diagram2). */
    public static List single(Object item) {
        return java.util.Collections.singletonList(item);
    }

    /** The n-th element counted from the end (1 = the last): list.get(size - n). (diag5) */
    public static Object getFromEnd(int n, java.util.List list) {
        // Example: size 5 and n 2 read index 3; n of 0 or above the size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - n);
    }
}
