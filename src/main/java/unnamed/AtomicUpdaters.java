/*
 * Lock-based versions of the compare-and-set and plain-store operations a future needs on its
 * value, waiter list and listener list. Each compare-and-set holds the FutureState's monitor,
 * compares by reference and writes only on a match, returning whether it wrote. The two put
 * methods store into a FutureWaiter without locking.
 */
package unnamed;

public final class AtomicUpdaters extends AppUtils2 {
    @Override
    public final boolean replaceListeners(FutureState state, FutureListener expect) {
        // The replacement is always TOMBSTONE, never a caller value; it is written only while the
        // current list is still expect.
        FutureListener backoff = FutureListener.TOMBSTONE;
        synchronized (state) {
            FutureListener current = state.listeners;
            if (current != expect) {
                return false;
            }
            state.listeners = backoff;
            return true;
        }
    }

    @Override
    public final void putNext(FutureWaiter waiter, FutureWaiter next) {
        waiter.next = next;
    }

    @Override
    public final boolean casValue(FutureState state, Object expect, Object update) {
        synchronized (state) {
            if (state.value != expect) {
                return false;
            }
            state.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureState state, FutureWaiter expect, FutureWaiter update) {
        synchronized (state) {
            if (state.waiters != expect) {
                return false;
            }
            state.waiters = update;
            return true;
        }
    }

    @Override
    public final void putThread(FutureWaiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
