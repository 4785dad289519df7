/*
 * Every ResultObserver method forwards one-to-one to a kotlinx CancellableContinuationImpl, so
 * state, resumption and cancellation all live in impl and this class keeps nothing of its own. The
 * only adaptation is getContext, which converts the coroutine context to a JobContext. getResult
 * and awaitResult return the same value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A cancellable continuation made around an intercepted continuation (kotlinx
 * CancellableContinuationImpl(delegate, resumeMode), which does the work): RankUtil's suspending
 * helpers make one, initCancellability(), hand it on, and return getResult(). Its context is seen
 * as a JobContext.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CancellableCall implements ResultObserver {
    // impl is the single source of truth; no method here caches its state.
    public final CancellableContinuationImpl impl;

    public CancellableCall(int resumeMode, Continuation delegate) {
        // resumeMode is passed straight to kotlinx, which uses it to decide how a later resume is
        // dispatched.
        this.impl = new CancellableContinuationImpl(delegate, resumeMode);
    }

    /** The result when it is already there, else COROUTINE_SUSPENDED. */
    public Object getResult() {
        return impl.getResult();
    }

    // The same call as getResult, under the interface's name.
    @Override
    public Object awaitResult() {
        return impl.getResult();
    }

    @Override
    public void initCancellability() {
        // This must run before the continuation is handed out: it attaches the continuation to the
        // parent job, so that cancelling that job reaches it.
        impl.initCancellability();
    }

    @Override
    public JobContext getContext() {
        kotlin.coroutines.CoroutineContext context = impl.getContext();
        // A context that is not already a JobContext gets a new ContextView on each call, so two
        // calls may return different wrapper objects.
        return context instanceof JobContext ? (JobContext) context : new ContextView(context);
    }

    @Override
    public void resumeWith(Object result) {
        impl.resumeWith(result);
    }

    @Override
    public boolean isActive() {
        return impl.isActive();
    }

    @Override
    public boolean isCompleted() {
        return impl.isCompleted();
    }

    @Override
    public boolean isCancelled() {
        return impl.isCancelled();
    }

    // Returns a token to pass to completeResume, or null when the continuation was already resumed
    // or cancelled.
    @Override
    public Object tryResume(Object value, Object idempotent) {
        return impl.tryResume(value, idempotent);
    }

    @Override
    public Object tryResumeWithException(Throwable exception) {
        return impl.tryResumeWithException(exception);
    }

    @Override
    public void completeResume(Object token) {
        impl.completeResume(token);
    }

    // Returns false when the continuation has already completed; true means its cancellation
    // handler runs.
    @Override
    public boolean cancel(Throwable cause) {
        return impl.cancel(cause);
    }

    @Override
    public void invokeOnCancellation(Function1 handler) {
        // kotlinx accepts only one handler per continuation, and a second registration throws
        // IllegalStateException.
        impl.invokeOnCancellation(handler);
    }

    @Override
    public void resumeUndispatched(CoroutineDispatcher dispatcher, Object value) {
        impl.resumeUndispatched(dispatcher, value);
    }

    @Override
    public void resumeUndispatchedWithException(CoroutineDispatcher dispatcher, Throwable exception) {
        impl.resumeUndispatchedWithException(dispatcher, exception);
    }

    // onCancellation runs if the continuation is cancelled before the value can be delivered, so
    // whatever the value holds can be released.
    @Override
    public void resume(Object value, Function1 onCancellation) {
        impl.resume(value, onCancellation);
    }

    @Override
    public Object tryResume(Object value, Object idempotent, Function3 onCancellation) {
        return impl.tryResume(value, idempotent, onCancellation);
    }

    // The Function3 form also receives the value and context, not only the cause.
    @Override
    public void resume(Object value, Function3 onCancellation) {
        impl.resume(value, onCancellation);
    }

    @Override
    public String toString() {
        return "CancellableCall(" + impl + ")";
    }
}
