/*
 * Static collection helpers that mostly hand off to ListUtils or CoroutineUtils, plus a few built
 * here on java.util. The list factories differ in what they allow: listOf(String[]) is a
 * fixed-size view backed by the array, listOf(Object[]) wraps that view read-only, and
 * mutableListOf copies into a growable list.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;

/** Kotlin collection functions as some files call them. Grab-bag: add members by insertion. */
public final class CollectionUtil {
    /**
     * One shared empty list, Kotlin's EmptyList, so callers can return it without allocating.
     */
    public static final List EMPTY_LIST = EmptyList.INSTANCE;

    private CollectionUtil() {
    }

    /** Null-safe equals (kotlin Intrinsics.areEqual) (kt1: DispatchingAction.kt). */
    public static boolean equal(Object first, Object second) {
        // null equals only null; otherwise first's equals decides, so argument order matters for
        // an asymmetric equals.
        return first == null ? second == null : first.equals(second);
    }

    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static Object last(List list) {
        return ListUtils.last(list);
    }

    public static Object lastOrNull(List list) {
        return ListUtils.lastOrNull(list);
    }

    public static Object first(List list) {
        return ListUtils.first(list);
    }

    public static List drop(Iterable items, int n) {
        return ListUtils.drop(items, n);
    }

    public static List toList(Iterable items) {
        return ListUtils.toList(items);
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        // Same rule as CollectionSupport.sizeOrDefault: non-Collections are not iterated.
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    public static void throwIndexOverflow() {
        ListUtils.indexOverflow();
    }

    /** Launches block in scope (CoroutineUtils.launch: mask bit 1 = no context, bit 2 = default start); the job (added by media). */
    public static TaskHandle launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int defaultMask) {
        // context, block and defaultMask go to CoroutineUtils.launch unchanged, and its job is
        // returned as is.
        return CoroutineUtils.launch(scope, context, block, defaultMask);
    }

    public static java.util.List listOf(String[] items) {
        // Arrays.asList is backed by items, so writes to the array show in the list, and add or
        // remove throw.
        return java.util.Arrays.asList(items);
    }

    /** A new mutable list of the given items (Kotlin mutableListOf(vararg)). */
    public static <T> java.util.List<T> mutableListOf(T[] items) {
        // Copying out of the Arrays.asList view gives a list that can grow and no longer follows
        // items.
        return new java.util.ArrayList<>(java.util.Arrays.asList(items));
    }

    /** A new list of first's items followed by second's (Kotlin Collection.plus(Iterable)). (diag) */
    public static java.util.ArrayList plus(java.util.Collection first, Iterable second) {
        // Same result as CollectionKt.plus: first is copied, then second is appended by iteration.
        java.util.ArrayList out = new java.util.ArrayList(first);
        for (Object o : second) {
            out.add(o);
        }
        return out;
    }

    /** Adds all of items to list (Kotlin addAll). (diag) */
    public static boolean addAll(java.util.ArrayList list, java.util.Collection items) {
        // Bulk ArrayList.addAll; true exactly when items is not empty.
        return list.addAll(items);
    }

    /** A new list of items followed by element (Kotlin Collection.plus(element)). (diag) */
    public static java.util.ArrayList plus(java.util.Collection items, Object element) {
        // element may be null; it is always added at the end.
        java.util.ArrayList out = new java.util.ArrayList(items);
        out.add(element);
        return out;
    }

    /** A read-only list of the items in order (Kotlin listOf(vararg)) for any element type. (diag3) */
    public static java.util.List listOf(Object[] items) {
        // A read-only wrapper over the array view, so later changes to items still show through
        // the list.
        return java.util.Collections.unmodifiableList(java.util.Arrays.asList(items));
    }

    /** The one-element read-only list (Kotlin listOf(element)). (diag3) */
    public static java.util.List singletonList(Object item) {
        // A null item is allowed and gives a one-element list holding null.
        return java.util.Collections.singletonList(item);
    }
}
