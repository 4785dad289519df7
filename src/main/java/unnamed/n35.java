/*
 * Bridges Kotlin's suspend-lambda hooks onto two abstract methods. create and invokeSuspend are
 * final and only forward, so subclasses implement only q and s.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A compiled suspend lambda (BaseContinuation) with short names: q is create(completion,
 * receiver), s is invokeSuspend(result).
 */
public abstract class n35 extends BaseContinuation {

    public n35(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A fresh copy of this lambda bound to receiver that completes into completion. */
    public abstract il0 q(il0 completion, Object receiver);

    /** Runs the lambda's body from its current label with result. */
    public abstract Object s(Object result);

    @Override
    public final Continuation create(Continuation completion, Object receiver) {
        // The completion is wrapped by CoroutineContinuation.of to fit q's il0 parameter before q
        // builds the copy.
        return q(CoroutineContinuation.of(completion), receiver);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return s(result);
    }
}
