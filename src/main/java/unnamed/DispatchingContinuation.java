/*
 * Joins one continuation to a TaskDispatcher and also acts as the Runnable the dispatcher queues.
 * It carries the resume value in its own fields from resumeWith to run.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * A continuation bound to a dispatcher (kotlinx's DispatchedContinuation), made by
 * CoroutineUtils.intercepted for frames whose context has one of our dispatchers (a
 * TaskDispatcher). It is also the task handed to the dispatcher: before dispatching, {@link
 * #result} (the value to resume with) and {@link #resumeMode} (1 = cancellable: a cancelled job
 * resumes with its CancellationException instead) are set; run() resumes the frame with them on the
 * dispatcher's thread. resumeWith dispatches when the dispatcher says so, else resumes in place.
 */
public final class DispatchingContinuation implements ContinuationBase, Runnable {
    public final TaskDispatcher dispatcher;
    public final Continuation continuation;
    public Object result;
    public int resumeMode;

    public DispatchingContinuation(TaskDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object value) {
        CoroutineContext context = continuation.getContext();
        // Asks the dispatcher using the frame's own context. When no dispatch is needed, the frame
        // resumes on the calling thread at once.
        if (dispatcher.isDispatchNeeded(context)) {
            // result and resumeMode are written before dispatch because run reads them on the
            // dispatcher's thread. Mode 0 means run resumes with the value even if the job was
            // cancelled.
            result = value;
            resumeMode = 0;
            dispatcher.dispatch(context, this);
        } else {
            continuation.resumeWith(value);
        }
    }

    @Override
    public void run() {
        Object value = result;
        if (resumeMode == 1) {
            // Only mode 1 checks the Job. A Job that exists but is no longer active turns the
            // resume into a failure carrying its cancellation exception; a context without a Job
            // resumes normally.
            Job job = continuation.getContext().get(Job.Key);
            if (job != null && !job.isActive()) {
                value = kotlin.ResultKt.createFailure(job.getCancellationException());
            }
        }
        continuation.resumeWith(value);
    }

    @Override
    public String toString() {
        return "DispatchingContinuation[" + dispatcher + ", " + continuation + "]";
    }
}
