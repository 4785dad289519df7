/*
 * Lets handlers implement m on an nm0 instead of Kotlin's handleException on a plain context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A coroutine exception handler (kotlinx CoroutineExceptionHandler) whose handleException is
 * named m.
 */
public interface rm0 extends CoroutineExceptionHandler {

    void m(nm0 context, Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        // A context that is already an nm0 is passed as is, and any other is wrapped in a
        // ContextView, so m always receives an nm0.
        m(context instanceof nm0 ? (nm0) context : new ContextView(context), exception);
    }
}
