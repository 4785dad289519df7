package unnamed;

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
}
