/*
 * Bridges inherited completion logic to the continuation interface. resumeWith turns a Result into
 * a completion attempt, and only an attempt that settles a state reaches afterResume. afterResume
 * hands that state to afterCompletion unless a subclass overrides it. getContext returns the
 * object itself, so code resumed through it sees this same object as its context.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * A job (h62) as coroutines see it: also a continuation, since resuming it with a result
 * completes it with that result (AbstractCoroutine does so when its body finishes).
 * AbstractContext.STATE / store read the job's state.
 */
public class AbstractContext extends h62 implements CoroutineContinuation {

    public AbstractContext(boolean active) {
        super(active);
    }

    /** Makes this job a child of parent (none when null). */
    public final void attachParent(Job parent) {
        initParentJob(parent);
    }

    /** Called after a resume completed the job. */
    protected void afterResume(Object state) {
        afterCompletion(state);
    }

    /** Cancels the job with cause. */
    public final void cancelWith(CancellationException cause) {
        cancel(cause);
    }

    /** The job itself is its context. */
    @Override
    public CoroutineContext getContext() {
        return this;
    }

    /** Completes the job with the value or failure in result (a kotlin Result). */
    @Override
    public void resumeWith(Object result) {
        Throwable error = Results.exceptionOf(result);
        // A failed Result is wrapped in a CompletedFailure holding its error (flag false); a
        // successful one is passed on unwrapped.
        Object state = tryMakeCompleting(error == null ? result : new CompletedFailure(error, false));
        // afterResume is skipped when the attempt returns either COMPLETING marker, so it receives
        // only a state this call actually settled.
        if (state != JobStates.COMPLETING_ALREADY && state != JobStates.COMPLETING_WAITING) {
            afterResume(state);
        }
    }

    /** The updater of a job's parent handle (h62.b: a ChildHandle, whose getParent() is the parent job) (coro2). */
    public static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater parentRef = h62.b;
}
