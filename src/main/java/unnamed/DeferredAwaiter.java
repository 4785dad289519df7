/*
 * Waits for a DeferredJob that is created on first use and suspends the caller until that job
 * finishes. await builds the job the first time it runs and registers the stored AwaitState if
 * that state is flagged registered. It then reads the job state in a loop. A finished state gives
 * its unboxed value or rethrows the failure's cause. An in-progress state gets an observer that is
 * resumed when the job completes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeferredAwaiter extends AbstractStateHolder {
    public AwaitState state;
    public DeferredJob job;

    @Override
    public final InputNodeBase getState() {
        return new AwaitState(this);
    }

    @Override
    public final void setState(InputNodeBase node) {
        AwaitState awaitState = (AwaitState) node;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return 234;
    }

    public final Object await(Continuation2 continuation) {
        try {
            DeferredJob job = this.job;
            if (job == null) {
                job = new DeferredJob(true);
                job.initialize(null);
                this.job = job;
                AwaitState awaitState = this.state;
                if (awaitState != null && awaitState.registered) {
                    awaitState.register();
                }
            }
            Object result;
            while (true) {
                Object jobState = AbstractContext.STATE.get(job);
                if (!(jobState instanceof InProgress)) {
                    if (jobState instanceof Failure) {
                        throw ((Failure) jobState).cause;
                    }
                    result = ResultHelpers.unbox(jobState);
                    break;
                }
                // A negative tryRegister result restarts the loop, so the job state is read again
                // before any observer is made.
                if (job.tryRegister(jobState) < 0) {
                    continue;
                }
                ResultObserver observer = new ObserverImpl(LayoutMetricsFactory.contextOf(continuation), job);
                observer.start();
                observer.onDispose(new Disposer(2, FlagUtils.invokeOnCompletion(job, true, new ResumeHandler(2, observer))));
                result = observer.awaitResult();
                break;
            }
            // A suspended observer hands COROUTINE_SUSPENDED up to the caller; any other outcome
            // ends the await with Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable unchecked through generic erasure; the declared return value is never
     * produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
