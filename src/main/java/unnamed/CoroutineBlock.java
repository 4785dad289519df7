/*
 * Lets subclasses implement create with the ContinuationHandle type. The final override wraps any
 * incoming completion through CoroutineContinuation.of and hands it to the typed create.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A compiled suspend lambda (BaseContinuation) whose create is typed with ContinuationHandle.
 */
public abstract class CoroutineBlock extends BaseContinuation {

    public CoroutineBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A fresh copy of this lambda bound to receiver that completes into completion. */
    public abstract ContinuationHandle create(ContinuationHandle completion, Object receiver);

    @Override
    public final Continuation create(Continuation completion, Object receiver) {
        // The cast holds because every CoroutineContinuation is a ContinuationHandle, and a null
        // completion stays null.
        return create((ContinuationHandle) CoroutineContinuation.of(completion), receiver);
    }
}
