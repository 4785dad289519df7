/*
 * Runs a continuation frame through resumeFrame. invokeSuspend is final and only hands the result
 * on, so subclasses implement resumeFrame rather than overriding invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A compiled continuation frame (kotlin ContinuationImpl) whose re-entry method is named
 * resumeFrame.
 */
public abstract class CoroutineFrame extends ContinuationImpl implements CoroutineContinuation<Object>, RestrictedLambda {

    public CoroutineFrame(Continuation completion) {
        super(completion);
    }

    /** Stores the result and re-enters the suspend function this frame belongs to. */
    public abstract Object resumeFrame(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return resumeFrame(result);
    }
}
