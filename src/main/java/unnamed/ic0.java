package unnamed;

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
        return list.removeIf(item -> Boolean.TRUE.equals(predicate.invoke(item)));
    }
}
