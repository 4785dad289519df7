/*
 * Bridges the untyped create(Continuation, Object) to a typed one. The final override wraps
 * completion with CoroutineContinuation.of and casts it to ContinuationRef, so subclasses
 * implement only the typed create.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A compiled suspend lambda (BaseContinuation) whose create is typed with ContinuationRef.
 */
public abstract class SuspendLambdaBase extends BaseContinuation {

    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A fresh copy of this lambda bound to receiver that completes into completion. */
    public abstract ContinuationRef create(ContinuationRef completion, Object receiver);

    @Override
    public final Continuation create(Continuation completion, Object receiver) {
        return create((ContinuationRef) CoroutineContinuation.of(completion), receiver);
    }
}
