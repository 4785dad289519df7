/*
 * Shared volatile state of one future, swapped by compare-and-set helpers elsewhere; completion is
 * shown only by value becoming non-null, as isDone checks.
 */
package unnamed;

/**
 * The mutable core of a future (Guava's AbstractFuture fields): its value once set (null while
 * pending), the listeners to run on completion and the threads waiting for it. Updated through
 * compare-and-set helpers (AppUtils2's abstract casValue/casWaiters/replaceListeners).
 */
public class FutureState {
    public volatile Object value;
    public volatile FutureListener listeners;
    public volatile FutureWaiter waiters;

    public FutureState() {
    }

    public boolean isDone() {
        return value != null;
    }
}
