/*
 * Wraps another Coroutines callback so that passing on a failure or a result also shuts down the
 * given thread pool, making the pool single-use.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends Coroutines {
    public final Coroutines delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(Coroutines delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    // the executor is shut down once the delegate has been notified, even if it throws
    @Override
    public final void onFailure(Throwable th) {
        try {
            this.delegate.onFailure(th);
        } finally {
            this.executor.shutdown();
        }
    }

    /**
     * The delegate runs first and the shutdown sits in finally. shutdown refuses new tasks but
     * lets tasks already queued finish.
     */
    @Override
    public final void onResult(Pipeline pipeline) {
        try {
            this.delegate.onResult(pipeline);
        } finally {
            this.executor.shutdown();
        }
    }
}
