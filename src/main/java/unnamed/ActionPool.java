/*
 * A fixed-size executor with an unbounded queue, so work beyond size threads waits rather than
 * being rejected. Its threads are daemons named action-pool, so they never keep the JVM from
 * exiting.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A pool of at most {@code size} background threads for loading work; threads start when work
 * comes and end after 30 idle seconds.
 */
public class ActionPool extends ThreadPoolExecutor {
    public ActionPool(int size) {
        super(size, size, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "action-pool");
            thread.setDaemon(true);
            return thread;
        });
        // Without this, the core threads (all of them, since core equals maximum) would never end
        // after 30 idle seconds.
        allowCoreThreadTimeOut(true);
    }
}
