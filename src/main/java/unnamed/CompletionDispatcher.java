/*
 * Collects queued items into batches and hands each batch to the main thread as a Handler message,
 * while a static thread pool runs completion tasks for blocks whose head message is ready. Items
 * wait in queue, and dispatch moves them into pending under lock, then posts pending as message 2.
 * Nothing is posted while pending still holds items, so a new batch goes out only after that list
 * has been emptied.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CompletionDispatcher {
    public static final ThreadPoolExecutor executor;
    public static final int batchDelay = 10;
    public static final int batchSize = 5;
    public final ArrayList pending = new ArrayList<>();
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue<>();
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), new MainCallback());

    public final void dispatch() {
        int delayMs;
        synchronized (this.lock) {
            if (!this.pending.isEmpty()) {
                return;
            }
            if (this.queue.isEmpty()) {
                return;
            }
            delayMs = batchDelay;
            if (delayMs > 0) {
                // With batchDelay at 10, at most 5 items move per call: a queue of 12 sends 5
                // after 10 ms and leaves 7 waiting.
                int takeCount = Math.min(this.queue.size(), batchSize);
                for (int i = 0; i < takeCount; ++i) {
                    this.pending.add(this.queue.remove());
                }
            } else {
                this.queue.drainTo(this.pending);
                delayMs = 0;
            }
        }
        Handler handler = this.handler;
        handler.sendMessageDelayed(handler.obtainMessage(2, this.pending), delayMs);
    }

    /**
     * Peeks without removing, so block.queue must not be empty; only status 4 starts a
     * TaskRunnable on the pool.
     */
    public static boolean executeIfReady(CompletionBlock block) {
        if (((BlockMessage) block.queue.peek()).status() == 4) {
            TaskRunnable task = new TaskRunnable(4, block);
            executor.execute(task);
            return true;
        }
        return false;
    }

    static {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        NamedThreadFactory threadFactory = new NamedThreadFactory("BlockCompleted");
        // The pool has at most five threads, and extra tasks wait in the unbounded work queue;
        // idle core threads end after 15 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 5, 15L, TimeUnit.SECONDS, workQueue, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }
}
