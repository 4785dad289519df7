/*
 * Static Kotlin-style collection helpers gathered in one class. Every list or set result is a new
 * collection built from input that is only read, except trim, which works on the list it is given.
 * Several methods share one body: concatenate and the ArrayList plus call plus, skip calls drop,
 * firstElement calls first, and join and joinToString$default call joinToString. On empty input
 * the filtering helpers give an empty list, the OrNull ones null, and first, last, max and min
 * throw NoSuchElementException.
 */
package unnamed;

import java.util.List;
import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.Collection;
import java.util.ArrayList;
/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class CollectionKt {

    private CollectionKt() {
    }

    /** Kotlin's Iterable.asIterable: the same object, typed as an Iterable. */
    public static Iterable asIterable(Iterable items) {
        // No copy is made: the caller gets the same object back, so changes through either
        // reference are shared.
        return items;
    }

    public static boolean addAll(Collection target, Iterable items) {
        // Every add is tried, so with a set target changed is true if at least one item was new,
        // e.g. adding [1, 2] to {1} returns true.
        boolean changed = false;
        for (Object o : items) {
            changed |= target.add(o);
        }
        return changed;
    }

    /**
     * These overloads use ArrayList's bulk addAll; Java picks them over the Iterable version
     * whenever the arguments are statically ArrayList and List.
     */
    public static boolean addAll(ArrayList target, ArrayList items) {
        return target.addAll(items);
    }

    public static boolean addAll(ArrayList target, List items) {
        return target.addAll(items);
    }

    public static ArrayList plus(Collection first, Iterable second) {
        // Copying first up front keeps its order and leaves it unchanged; second is then appended
        // by iteration, so any Iterable works.
        ArrayList out = new ArrayList(first);
        for (Object o : second) {
            out.add(o);
        }
        return out;
    }

    public static ArrayList plus(ArrayList first, ArrayList second) {
        // The casts send this call to the Collection, Iterable overload instead of back into
        // itself.
        return plus((Collection) first, (Iterable) second);
    }

    public static ArrayList concatenate(Collection first, Iterable second) {
        return plus(first, second);
    }

    public static List distinct(Iterable items) {
        // Gathering into a LinkedHashSet drops later duplicates while keeping first-seen order,
        // e.g. [3, 1, 3, 2] gives [3, 1, 2].
        return new ArrayList(toCollection(items, new LinkedHashSet()));
    }

    private static Collection toCollection(Iterable items, Collection target) {
        // Fills and returns the very target it was given, so the caller chooses the collection
        // type and its duplicate rules.
        for (Object o : items) {
            target.add(o);
        }
        return target;
    }

    public static List drop(Iterable items, int n) {
        ArrayList out = new ArrayList();
        int i = 0;
        for (Object o : items) {
            // i counts every item, so the first n are skipped; n of 0 or less copies everything,
            // and n past the end gives an empty list.
            if (i++ >= n) {
                out.add(o);
            }
        }
        return out;
    }

    public static List skip(Iterable items, int n) {
        return drop(items, n);
    }

    public static List take(Iterable items, int n) {
        ArrayList out = new ArrayList();
        for (Object o : items) {
            // Checked before adding, so take of 2 on [a, b, c] stops at [a, b]; n of 0 or less
            // gives an empty list after looking at one item.
            if (out.size() >= n) {
                break;
            }
            out.add(o);
        }
        return out;
    }

    public static List withoutLast(List items) {
        // An empty list gives an empty list instead of a subList(0, -1) exception; the copy
        // detaches the result from items.
        return items.isEmpty() ? new ArrayList() : new ArrayList(items.subList(0, items.size() - 1));
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            // Unlike firstOrNull, an empty list throws here; a null first element is returned as
            // it is.
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object firstElement(List list) {
        return first(list);
    }

    /** Kotlin firstNotNullOfOrNull: the first non-null transform(item), or null (diag2). */
    public static Object firstNotNullOfOrNull(Iterable items, kotlin.jvm.functions.Function1 transform) {
        // Stops at the first non-null result, so transform is not called on the later items.
        for (Object item : items) {
            Object result = transform.invoke(item);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public static Object firstOrNull(List list) {
        // Null both for an empty list and for a list whose first element is null.
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Kotlin max(): generic result, the caller's element type (e.g. Double). */
    public static <T extends Comparable> T max(List list) {
        // An empty list throws NoSuchElementException; a non-Comparable element throws
        // ClassCastException.
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        Comparable best = (Comparable) list.get(0);
        for (Object o : list) {
            // Only a strictly greater item replaces best, so among equal maxima the earliest one
            // is returned.
            if (((Comparable) o).compareTo(best) > 0) {
                best = (Comparable) o;
            }
        }
        return (T) best;
    }

    /** Kotlin min(): generic result, the caller's element type (e.g. Double). */
    public static <T extends Comparable> T min(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        Comparable best = (Comparable) list.get(0);
        for (Object o : list) {
            // Strictly smaller only, so ties keep the earliest element; the first pass compares
            // the first element with itself.
            if (((Comparable) o).compareTo(best) < 0) {
                best = (Comparable) o;
            }
        }
        return (T) best;
    }

    /** The largest item, or null when empty (generic result: the caller's type, e.g. Double; diagram2). */
    public static <T extends Comparable> T maxOrNull(Iterable items) {
        Comparable best = null;
        for (Object o : items) {
            // best starts null, so the first item is taken without a compare, and an empty
            // iterable returns null.
            if (best == null || ((Comparable) o).compareTo(best) > 0) {
                best = (Comparable) o;
            }
        }
        return (T) best;
    }

    /** The smallest item, or null when empty (added by diagram2). */
    public static <T extends Comparable> T minOrNull(Iterable items) {
        Comparable best = null;
        for (Object o : items) {
            // As in maxOrNull but keeping strictly smaller items; the result is cast unchecked to
            // the caller's T, so a mismatched T fails only where the value is used.
            if (best == null || ((Comparable) o).compareTo(best) < 0) {
                best = (Comparable) o;
            }
        }
        return (T) best;
    }

    public static List sorted(Iterable items) {
        // The items are gathered and then copied once more before sorting; sort(null) uses natural
        // order, so the elements must be Comparable, and equal ones keep their input order.
        ArrayList out = new ArrayList(toCollection(items, new ArrayList()));
        out.sort(null);
        return out;
    }

    public static List toList(Iterable items) {
        return new ArrayList(toCollection(items, new ArrayList()));
    }

    public static ArrayList toMutableList(Collection items) {
        return new ArrayList(items);
    }

    public static IndexedIterable withIndex(List list) {
        return new IndexedIterable(list);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        StringBuilder sb = new StringBuilder();
        // Mask bits switch defaults on: bit 1 drops the prefix, bit 2 the postfix, bit 0 forces ",
        // ", as does a null separator; [a, b] with "|", "[", "]" and mask 0 gives [a|b].
        if (prefix != null && (mask & 2) == 0) {
            sb.append(prefix);
        }
        boolean first = true;
        for (Object o : items) {
            if (!first) {
                sb.append(separator != null && (mask & 1) == 0 ? separator : ", ");
            }
            first = false;
            if (transform != null) {
                // transform must return a CharSequence or the cast throws; without one each item
                // goes through StringBuilder.append(Object).
                sb.append((CharSequence) ((kotlin.jvm.functions.Function1) transform).invoke(o));
            } else {
                sb.append(o);
            }
        }
        if (postfix != null && (mask & 4) == 0) {
            sb.append(postfix);
        }
        return sb.toString();
    }

    /** Kotlin's joinToString with defaults (added by diagram2): separator, prefix, postfix, transform; mask bits are the defaulted ones. */
    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        // Passes the mask on as given, so its defaults follow the same bits as joinToString.
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /** a followed by b, as a new list. */
    public static List concat(List a, List b) {
        ArrayList out = new ArrayList(a);
        out.addAll(b);
        return out;
    }

    /** The items in reverse order, as a new list (Kotlin's reversed). */
    public static List reversed(List items) {
        ArrayList out = new ArrayList(items);
        // Reversal works on the copy, so items keeps its order.
        java.util.Collections.reverse(out);
        return out;
    }

    /** The items sorted by comparator, as a new list (Kotlin's sortedWith; stable). */
    public static List sortedWith(Iterable items, java.util.Comparator comparator) {
        ArrayList out = new ArrayList();
        for (Object o : items) {
            out.add(o);
        }
        // ArrayList.sort is stable, so items that compare equal keep their input order; a null
        // comparator means natural order.
        out.sort(comparator);
        return out;
    }

    /** All items but the last, as a new list (Kotlin's dropLast(1)). */
    public static List tail(List items) {
        // Math.max keeps the end index at 0 for an empty list, so this gives an empty list, like
        // withoutLast, instead of throwing.
        return new ArrayList(items.subList(0, Math.max(0, items.size() - 1)));
    }

    /** The items with one more element at the end, as a new list (Kotlin's plus(element)). */
    public static ArrayList plus(Collection items, Object element) {
        ArrayList out = new ArrayList(items);
        out.add(element);
        return out;
    }

    /** The items with one more element at the end, as a new list (Kotlin's plusElement; added by media). */
    public static ArrayList plusElement(Iterable items, Object element) {
        // Works on any Iterable by copying element by element, unlike plus(Collection, Object),
        // which copies in bulk.
        ArrayList out = new ArrayList();
        for (Object item : items) {
            out.add(item);
        }
        out.add(element);
        return out;
    }

    public static Object elementOrNull(java.util.List list) {
        // Gives the first element, not the last, and null when empty; same result as firstOrNull.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Appends the elements' texts to buffer, separated by separator (Kotlin's joinTo; mask 124 = the
     * other parameters left at their defaults: no prefix/postfix, no limit, no transform). (lib)
     */
    public static Appendable joinTo(Iterable items, Appendable buffer, String separator, kotlin.jvm.functions.Function1 transform, int mask) {
        // Only separator and transform come from the call; mask is not read, and the empty prefix
        // and postfix, limit -1 and "..." are fixed, so every element is appended.
        return kotlin.collections.CollectionsKt.joinTo(items, buffer, separator, "", "", -1, "...", transform);
    }

    /** Kotlin's collection + iterable: a new list of collection's elements followed by elements'. */
    public static List plusAll(java.util.Collection collection, Iterable elements) {
        // Same result as plus(Collection, Iterable), typed as List.
        java.util.ArrayList result = new java.util.ArrayList(collection);
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }

    /** True when any element of changed is in keys. */
    public static boolean anyIn(java.util.Set changed, java.util.Collection keys) {
        // Loops over keys and asks the set, so each step is one set lookup; an empty keys
        // collection gives false.
        for (Object key : keys) {
            if (changed.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** The distinct elements of items in iteration order (Kotlin's toSet) (crit). */
    public static java.util.Set toSet(Iterable items) {
        // A LinkedHashSet, so iteration follows first insertion; a later duplicate does not move
        // an element already present.
        java.util.LinkedHashSet out = new java.util.LinkedHashSet();
        for (Object item : items) {
            out.add(item);
        }
        return out;
    }

    /** Trims the list's storage to its size (ArrayList.trimToSize). (s4g) */
    public static void trim(ListState list) {
        // Changes the given list in place: only its spare capacity goes, while its contents and
        // size stay the same.
        list.items.trimToSize();
    }
}
