/*
 * Holds one context and hands it back unchanged from coroutineContext; nothing is added to it, so
 * a context without a job gives launched coroutines no parent job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A scope that is just a context (kotlinx's CoroutineScope(context) makes one). Coroutines
 * launched in it take this context, and become children of its job when it has one.
 */
public final class ContextScope implements CoroutineHandle {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext coroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}
