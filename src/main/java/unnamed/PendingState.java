/*
 * Lets one collector wait for value changes without locks: the state field moves between free,
 * NONE, PENDING and a stored continuation through compare-and-set. A collector takes the slot with
 * allocate, checks takePending, and when nothing is new suspends in awaitPending. On the emitting
 * side, makePending then either marks PENDING or resumes the stored waiter, and free hands the
 * slot back.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A collector's slot in a StateOwner (kotlinx's StateFlowSlot): it tells its collector that the
 * value changed. Its state is null (free), NONE (taken, nothing new), PENDING (a new value was
 * set) or the continuation of the collector waiting for one.
 */
public final class PendingState {
    private static final AtomicReferenceFieldUpdater STATE =
            AtomicReferenceFieldUpdater.newUpdater(PendingState.class, Object.class, "state");
    static final y61 NONE = new y61("NONE", 4);
    static final y61 PENDING = new y61("PENDING", 4);

    private volatile Object state;

    /** Takes this slot for a collector; false when it is in use. */
    public boolean allocate() {
        if (state != null) {
            return false;
        }
        state = NONE;
        return true;
    }

    /** Gives the slot back. */
    public void free() {
        state = null;
    }

    /** A new value was set: wakes the waiting collector, or leaves PENDING for it. */
    public void makePending() {
        // Retries whenever a compare-and-set loses to another thread, so no change is dropped.
        while (true) {
            Object current = state;
            // A free slot has no collector, and an existing PENDING already carries the news, so
            // nothing changes.
            if (current == null || current == PENDING) {
                return;
            }
            // From NONE the change is recorded as PENDING; any other value is a waiting
            // continuation, which is swapped to NONE first so that only the thread winning that
            // swap resumes it.
            if (current == NONE) {
                if (STATE.compareAndSet(this, current, PENDING)) {
                    return;
                }
            } else if (STATE.compareAndSet(this, current, NONE)) {
                ((CancellableContinuation) current).resumeWith(Unit.INSTANCE);
                return;
            }
        }
    }

    /** True when a new value was set since the last call (and clears that). */
    public boolean takePending() {
        Object previous = STATE.getAndSet(this, NONE);
        return previous == PENDING;
    }

    /** Suspends until a new value is set (returns at once when one already was). */
    public Object awaitPending(Continuation continuation) {
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Ties the waiter to the caller's job, so cancelling the collector also ends the wait.
        waiter.initCancellability();
        if (!STATE.compareAndSet(this, NONE, waiter)) {
            // Only PENDING can be here: a value came in the meantime.
            state = NONE;
            waiter.resumeWith(Unit.INSTANCE);
        }
        return waiter.getResult();
    }
}
