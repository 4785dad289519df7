/*
 * Records one thread blocked on a future so that completion can wake it; waiters chain through
 * next.
 */
package unnamed;

/** A thread waiting for a FutureState (Guava's AbstractFuture.Waiter): a stack linked through next. */
public class FutureWaiter {
    /**
     * Built by the constructor that captures no thread, so its thread stays null and unpark on it
     * does nothing.
     */
    public static final FutureWaiter TOMBSTONE = new FutureWaiter(false);

    public volatile Thread thread;
    public volatile FutureWaiter next;

    FutureWaiter(boolean unused) {
    }

    /** A waiter for the current thread. */
    public FutureWaiter() {
        this.thread = Thread.currentThread();
    }

    /** Wakes the thread, once. */
    public void unpark() {
        // The volatile field is read once into a local so the null check and the unpark use the
        // same thread even if the field is cleared meanwhile.
        Thread t = thread;
        if (t != null) {
            thread = null;
            java.util.concurrent.locks.LockSupport.unpark(t);
        }
    }
}
