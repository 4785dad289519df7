/*
 * A static settable slot with a fallback.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine context that modifier nodes launch their work in (pointer input loops, animations)
 * when their layout node has no owner that gives one. The host sets it to its UI dispatcher.
 */
public final class UiDispatch {
    /**
     * volatile, so a value set on one thread is seen by the others.
     */
    private static volatile CoroutineContext context;

    private UiDispatch() {
    }

    public static CoroutineContext defaultContext() {
        CoroutineContext c = context;
        // Until a context is set, work runs on Dispatchers.Unconfined, which starts in the
        // caller's thread.
        return c != null ? c : Dispatchers.getUnconfined();
    }

    public static void setDefaultContext(CoroutineContext c) {
        // Passing null restores the fallback.
        context = c;
    }
}
