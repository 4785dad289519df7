/*
 * Wraps a Kotlin Continuation so it can be used as a CoroutineContinuation; getContext, resumeWith
 * and toString all go straight to the wrapped one.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Gives a foreign continuation (made by Kotlin code or kotlinx) the files' continuation names:
 * results are passed on to it unchanged and its context is this one's.
 */
public final class ForwardingContinuation implements CoroutineContinuation<Object> {
    public final Continuation delegate;

    public ForwardingContinuation(Continuation delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // result is handed over as is, success value or Result failure alike, with no interception
        // or dispatch added here.
        delegate.resumeWith(result);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
