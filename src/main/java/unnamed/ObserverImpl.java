/*
 * Passes resume mode 1 to CancellableContinuationImpl and overrides the cancellation cause. When
 * the awaited job has failed, that failure is reported instead of the parent's cancellation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;

/**
 * The continuation of a coroutine waiting for a job's outcome (kotlinx AwaitContinuation): a
 * cancellable continuation that, when the waiter is cancelled, reports the job's own failure if
 * it has one.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ObserverImpl extends CancellableContinuationImpl<Object> implements ResultContinuation {
    public final h62 job;

    public ObserverImpl(Continuation delegate, h62 job) {
        super(delegate, 1);
        this.job = job;
    }

    @Override
    public Throwable getContinuationCancellationCause(Job parent) {
        Object state = job.getState();
        if (state instanceof h62.Pending && ((h62.Pending) state).rootCause != null) {
            return ((h62.Pending) state).rootCause;
        }
        if (state instanceof CompletedFailure) {
            return ((CompletedFailure) state).cause;
        }
        return parent.getCancellationException();
    }

    @Override
    protected String nameString() {
        // The name shown in the continuation's string form.
        return "AwaitContinuation";
    }
}
