/*
 * Unites the several continuation names under one interface, and of adapts a continuation from
 * elsewhere into it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The one continuation type behind the files' continuation names (il0, ContinuationRef,
 * ContinuationHandle, CoroutineCallback): a kotlin Continuation. Every continuation frame and
 * every coroutine we make implements it, so a cast to any of those names works.
 */
public interface CoroutineContinuation<T> extends il0<T>, ContinuationRef<T>, ContinuationHandle<T>, CoroutineCallback<T> {

    /**
     * continuation itself when it is one of ours, otherwise a continuation that passes its
     * results on to it and has its context (for continuations made by Kotlin code or kotlinx).
     */
    static CoroutineContinuation of(Continuation continuation) {
        // Null passes through, and one of our continuations is returned as it is, so of never
        // wraps twice; only other continuations get a new ForwardingContinuation.
        if (continuation == null || continuation instanceof CoroutineContinuation) {
            return (CoroutineContinuation) continuation;
        }
        return new ForwardingContinuation(continuation);
    }
}
