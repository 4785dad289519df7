/*
 * Continuation base that routes the runtime's resume call, invokeSuspend, to the abstract s, so
 * subclasses implement only s.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A compiled continuation frame (kotlin ContinuationImpl) whose re-entry method is named s.
 */
public abstract class jl0 extends ContinuationImpl implements CoroutineContinuation<Object>, RestrictedLambda {

    public jl0(Continuation completion) {
        super(completion);
    }

    /** Stores the result and re-enters the suspend function this frame belongs to. */
    public abstract Object s(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        // invokeSuspend is final, so a subclass cannot bypass s.
        return s(result);
    }
}
