/*
 * Answers whether a coroutine context's job is still active by handing the context to kotlinx's
 * JobKt.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** Static helpers over a coroutine context (kotlinx's extension functions). (kt1) */
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    /** kotlinx's CoroutineContext.isActive: the context's job is active (true when it has none). */
    public static boolean isActive(CoroutineContext context) {
        return JobKt.isActive(context);
    }
}
