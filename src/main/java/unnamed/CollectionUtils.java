package unnamed;

import java.util.List;
import java.util.Collections;
import java.util.Collection;
import java.util.ArrayList;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Static helpers of many areas (collections, coroutine exception reporting, ...). Members are
 * added by whoever needs one.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Reports an exception no one else handled: to the CoroutineExceptionHandler in context, or
     * else to the current thread's uncaught-exception handler (kotlinx handleCoroutineException).
     */
    public static void handleException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** The same report as handleException. */
    public static void reportException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /**
     * The entry point of a component (Hilt's EntryPoints.get): component itself when it is a
     * GeneratedComponent, else the component its GeneratedComponentManager holds, cast to entryPoint.
     */
    public static Object asArrayList(Class entryPoint, Object component) {
        if (component instanceof GeneratedComponent) {
            return entryPoint.cast(component);
        }
        if (component instanceof GeneratedComponentManager) {
            return entryPoint.cast(((GeneratedComponentManager) component).generatedComponent());
        }
        throw new IllegalStateException("Given component holder " + component.getClass()
                + " does not implement GeneratedComponent or GeneratedComponentManager");
    }

    /** An unmodifiable list of the elements (kotlin listOf(vararg)). */
    public static java.util.List listOf(Object[] elements) {
        return elements.length == 0 ? java.util.Collections.emptyList()
                : java.util.Collections.unmodifiableList(java.util.Arrays.asList(elements.clone()));
    }

    /** The size of iterable when it is a Collection, else defaultSize (collectionSizeOrDefault) (compose). */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : defaultSize;
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List singletonListOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOfSingle(Object element) {
        return Collections.singletonList(element);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOfArray(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }

    public static List asList(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }

    public static List toList(Object[] elements) {
        return new ArrayList(java.util.Arrays.asList(elements));
    }

    public static List toList(Iterable items) {
        ArrayList out = new ArrayList();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }

    public static ArrayList mutableListOf(Object[] elements) {
        return new ArrayList(java.util.Arrays.asList(elements));
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }

    public static ArrayList asArrayList(Collection items) {
        return new ArrayList(items);
    }

    public static boolean addAll(Collection target, Iterable items) {
        boolean changed = false;
        for (Object o : items) {
            changed |= target.add(o);
        }
        return changed;
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    public static int collectionSizeOr(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    public static int capacityOf(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    public static int capacityFor(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    public static int sizeHint(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    public static List flatten(Iterable lists) {
        ArrayList out = new ArrayList();
        for (Object inner : lists) {
            for (Object o : (Iterable) inner) {
                out.add(o);
            }
        }
        return out;
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        return CollectionKt.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** Kotlin's toMutableList of a collection (added by chat). */
    public static java.util.ArrayList toMutableList(java.util.Collection items) {
        return new java.util.ArrayList(items);
    }
}
