/*
 * Bridges compiled continuation frames into kotlin's ContinuationImpl resume loop. invokeSuspend
 * and continueWith each forward to the other, so a subclass must override one of them; with
 * neither overridden, each call recurses into the other without end.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the compiled continuation frames of suspend functions: kotlin's ContinuationImpl, so
 * the real resume loop drives them. A frame re-enters its function from invokeSuspend; some
 * frames name that method continueWith, so each of the two calls the other and a frame
 * overrides exactly one of them.
 */
public abstract class Continuation2 extends ContinuationImpl implements CoroutineContinuation<Object>, RestrictedLambda {

    public Continuation2(Continuation completion) {
        super(completion);
    }

    /**
     * This form sets the frame's context explicitly instead of taking it from completion.
     */
    public Continuation2(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return continueWith(result);
    }

    /** The same hook as invokeSuspend under the name some frames override. */
    public Object continueWith(Object result) {
        return invokeSuspend(result);
    }
}
