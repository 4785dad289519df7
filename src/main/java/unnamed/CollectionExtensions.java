/*
 * Static wrappers over Kotlin-style collection operations: most delegate to CollectionKt, while
 * toSet, sum, joinToString and getOrNull do their work here. Every method that returns a list or
 * set builds a new one and leaves its input untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Kotlin collection functions under the name the layouts use. */
public final class CollectionExtensions {
    private CollectionExtensions() {
    }

    public static boolean addAll(Collection target, Iterable items) {
        return CollectionKt.addAll(target, items);
    }

    /**
     * LinkedHashSet keeps first-seen order and drops duplicates, e.g. [b, a, b] gives {b, a}.
     */
    public static Set toSet(Iterable items) {
        LinkedHashSet out = new LinkedHashSet();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }

    public static Comparable maxOrNull(Iterable items) {
        return CollectionKt.maxOrNull(items);
    }

    public static Float maxOrNull(List floats) {
        // Only this List overload goes to ic0.y0; which maxOrNull runs depends on the argument's
        // static type.
        return ic0.y0(floats);
    }

    public static List sorted(Iterable items) {
        return CollectionKt.sorted(items);
    }

    public static Object first(List list) {
        return CollectionKt.first(list);
    }

    public static Object last(List list) {
        return CollectionKt.last(list);
    }

    public static List toList(Collection items) {
        return new ArrayList(items);
    }
    /** The sum of a list of numbers as a float (Kotlin's sum over floats; added by diagram2). */
    public static float sum(java.util.ArrayList numbers) {
        // Each element is cast to Number, so a non-number throws ClassCastException; an empty list
        // gives 0.
        float total = 0f;
        for (Object n : numbers) {
            total += ((Number) n).floatValue();
        }
        return total;
    }

    /** Kotlin's joinToString (added by diagram2): separator, prefix, postfix, transform (a Function1); mask bits take the defaults. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform,
            int mask) {
        StringBuilder sb = new StringBuilder();
        // Mask bit 1 drops the prefix, bit 2 the postfix, and bit 0 swaps the separator for ", ";
        // e.g. [1, 2] with "-", "<", ">" and mask 0 gives <1-2>.
        if (prefix != null && (mask & 2) == 0) {
            sb.append(prefix);
        }
        boolean first = true;
        for (Object o : items) {
            if (!first) {
                sb.append((mask & 1) == 0 && separator != null ? separator : ", ");
            }
            first = false;
            // transform runs through FnCalls.call and its result through String.valueOf, so a null
            // result prints as null.
            sb.append(transform != null ? String.valueOf(FnCalls.call(transform, o)) : String.valueOf(o));
        }
        if (postfix != null && (mask & 4) == 0) {
            sb.append(postfix);
        }
        return sb.toString();
    }
    /** The element at index, or null when out of range (added by diagram2). */
    public static Object getOrNull(int index, java.util.List list) {
        // Negative and too-large indexes both give null, as does a null element at a valid index.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
