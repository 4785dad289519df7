/*
 * Adapts any kotlinx Job to JobHandle by forwarding each Job and CoroutineContext.Element call to
 * the wrapped job and returning its result unchanged. Only plus differs: it builds the combined
 * context from this view, so the view, not the wrapped job, is the element in the result. All
 * state lives in the wrapped job; the view stores nothing else.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause0;

/**
 * A job made by real kotlinx code seen as a JobHandle (see JobHandle.of): every call goes to it.
 */
public final class JobView implements JobHandle {
    public final Job job;

    public JobView(Job job) {
        this.job = job;
    }

    @Override public Job getParent() { return job.getParent(); }
    @Override public boolean isActive() { return job.isActive(); }
    @Override public boolean isCompleted() { return job.isCompleted(); }
    @Override public boolean isCancelled() { return job.isCancelled(); }
    @Override public CancellationException getCancellationException() { return job.getCancellationException(); }
    @Override public boolean start() { return job.start(); }
    @Override public void cancel(CancellationException cause) { job.cancel(cause); }
    @Override public Sequence<Job> getChildren() { return job.getChildren(); }
    /**
     * attachChild is deprecated in kotlinx; the annotation keeps this required override from
     * raising a warning.
     */
    @SuppressWarnings("deprecation")
    @Override public ChildHandle attachChild(ChildJob child) { return job.attachChild(child); }
    @Override public Object join(Continuation continuation) { return job.join(continuation); }
    @Override public SelectClause0 getOnJoin() { return job.getOnJoin(); }
    @Override public DisposableHandle invokeOnCompletion(Function1 handler) { return job.invokeOnCompletion(handler); }
    @Override public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }
    @Override public CoroutineContext.Key<?> getKey() { return job.getKey(); }
    @Override public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) { return job.get(key); }
    @Override public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return job.fold(initial, operation);
    }
    @Override public CoroutineContext minusKey(CoroutineContext.Key<?> key) { return job.minusKey(key); }
    /**
     * DefaultImpls.plus takes the view as the left-hand context, so folds and key lookups on the
     * result see this view rather than job.
     */
    @Override public CoroutineContext plus(CoroutineContext context) { return CoroutineContext.DefaultImpls.plus(this, context); }

    @Override
    public String toString() {
        // The job's own text, so logs show the wrapped job rather than the view.
        return job.toString();
    }
}
