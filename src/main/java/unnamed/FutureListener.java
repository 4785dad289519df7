/*
 * Holds one completion callback of a future and the executor to run it on; nodes form a singly
 * linked stack through the mutable next field.
 */
package unnamed;

import java.util.concurrent.Executor;

/** A listener of a FutureState (Guava's AbstractFuture.Listener): a task and its executor, a stack linked through next. */
public class FutureListener {
    public static final FutureListener TOMBSTONE = new FutureListener(null, null);

    public final Runnable task;
    public final Executor executor;
    public FutureListener next;

    public FutureListener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
