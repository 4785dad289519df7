/*
 * Builds a coroutine context whose job is a child of the effect context's job, and ties that job's
 * life to the remembered object leaving the composition.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The scope rememberCoroutineScope gives: the composition's effect context with a job of its own,
 * cancelled when the remembered scope leaves the composition.
 */
public final class CompositionCoroutineScope implements CoroutineHandle, RememberObserver {
    private final CoroutineContext context;
    private final Job job;

    public CompositionCoroutineScope(CoroutineContext effectContext) {
        // The new Job is a child of the effect context's job, or has no parent when the context
        // holds none, so cancelling the parent also cancels this scope.
        this.job = JobKt.Job((Job) effectContext.get(Job.Key));
        // plus replaces the parent's job element with the child while keeping the dispatcher and
        // the other elements.
        this.context = effectContext.plus(job);
    }

    @Override
    public CoroutineContext coroutineContext() {
        return context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        // Forgetting and abandoning both cancel, so coroutines launched here stop whether the
        // remember completed or was discarded.
        job.cancel(new CancelReason(1));
    }

    @Override
    public void onAbandoned() {
        job.cancel(new CancelReason(1));
    }
}
