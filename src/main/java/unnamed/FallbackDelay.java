/*
 * Singleton delay provider backed by one scheduler thread named rank-delay. The thread is a
 * daemon, so pending timers never keep the JVM running. Each call queues a task that resumes the
 * continuation with Unit after the delay. It also registers a cancellation hook that cancels that
 * task without interrupting it if it is already running.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * The delay used when a context's dispatcher cannot delay (kotlinx's DefaultDelay): one daemon
 * timer thread resumes the continuation with Unit when the time is up (through its own dispatcher:
 * the continuation is an intercepted one); cancelling the continuation cancels the timer.
 */
public final class FallbackDelay implements DelaySupport {
    public static final FallbackDelay instance = new FallbackDelay();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "rank-delay");
        thread.setDaemon(true);
        return thread;
    });

    private FallbackDelay() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        ScheduledFuture<?> future = timer.schedule(() -> {
            // Skips resuming a continuation that was cancelled or had already completed before the
            // timer fired.
            if (continuation.isActive()) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }, Math.max(0L, timeMillis), TimeUnit.MILLISECONDS);
        continuation.invokeOnCancellation(new kotlin.jvm.functions.Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable cause) {
                future.cancel(false);
                return Unit.INSTANCE;
            }
        });
    }
}
