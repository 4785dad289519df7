/*
 * Every thread the factory makes is a daemon named timer-pool, so queued work never keeps the JVM
 * from exiting. Cancelled tasks are dropped from the queue at once.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** A pool of at most {@code size} daemon threads that run delayed and periodic work. */
public class TimerPool extends ScheduledThreadPoolExecutor {
    public TimerPool(int size) {
        super(size, runnable -> {
            Thread thread = new Thread(runnable, "timer-pool");
            thread.setDaemon(true);
            return thread;
        });
        setRemoveOnCancelPolicy(true);
    }
}
