/*
 * Carries a scoped block's job completion back to the waiting caller. Both completion hooks turn
 * the final state into a Result, where a CompletedFailure becomes a failure with its cause, and
 * then resume uCont. The hooks differ only in whether the resumption goes through the caller's
 * interceptor.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine of a coroutineScope { } block (kotlinx's ScopeCoroutine): a child of the caller's
 * job that resumes the caller ({@link #uCont}) with the block's result once the block and all its
 * children are done; a failure goes to the caller directly (scoped), not to the parent.
 */
public class ScopedCoroutine extends AbstractCoroutine implements ScopedTask {
    public final Continuation uCont;

    public ScopedCoroutine(Continuation uCont, CoroutineContext context) {
        super(context, true);
        this.uCont = uCont;
    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }

    private static Object toResult(Object state) {
        // Any other state is passed on unchanged as the success value.
        return state instanceof CompletedFailure ? ResultKt.createFailure(((CompletedFailure) state).cause) : state;
    }

    /** Completed later (children finished after the block): resume the caller through its dispatcher. */
    @Override
    protected void afterCompletion(Object state) {
        // intercepted wraps uCont with its dispatcher, so the caller resumes on its own dispatcher
        // rather than on the thread that finished the last child.
        IntrinsicsKt.intercepted(uCont).resumeWith(toResult(state));
    }

    /** Completed by the block's own resumption: resume the caller directly. */
    @Override
    protected void afterResume(Object state) {
        // The result goes straight to uCont with no interceptor in between.
        uCont.resumeWith(toResult(state));
    }
}
