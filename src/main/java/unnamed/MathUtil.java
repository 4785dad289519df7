package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Static helpers of many areas (coroutine thread context, ...). Members are added by whoever
 * needs one.
 */
public final class MathUtil {
    /** The empty serializer array (kotlinx EMPTY_SERIALIZER_ARRAY); serialization. */
    public static final Serializer[] EMPTY = new Serializer[0];

    private MathUtil() {
    }

    /**
     * Installs the thread-local elements of context on this thread (kotlinx updateThreadContext);
     * returns what restoreContext needs to put the old ones back.
     */
    public static Object updateContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    /** Puts back the thread-local elements updateContext replaced. */
    public static void restoreContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
