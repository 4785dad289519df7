/*
 * Implements a mutable state flow directly. The value lives in Cell, and every write goes through
 * one synchronized update method. Each collector registers a PendingState slot, and update marks
 * every slot pending after a change. execute is the collector loop: it emits the current value,
 * then waits on its slot and emits again only when the value differs from the last one emitted.
 * The subscription count is a kotlinx state flow kept equal to the number of slots, and a
 * collector's slot is released when its loop throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A state flow of the project's own (kotlinx's StateFlowImpl): a value (state.value) that
 * collectors follow. Each collector holds a slot (PendingState); setting a different value marks
 * every slot pending, and a collector emits the newest value when it gets to it (values set
 * faster than it collects are conflated; equal values are not emitted again). execute is the
 * collect loop; it never completes normally (a collector stops by being cancelled). It is a real
 * kotlinx MutableStateFlow, so Kotlin code collects it too.
 */
public class StateOwner implements MutableStateFlow {

    /** The value cell (kotlinx's _state). */
    public static final class Cell {
        /**
         * Volatile, so unsynchronized readers such as getValue and the collect loop see the latest
         * write made under the lock.
         */
        public volatile Object value;

        Cell(Object value) {
            this.value = value;
        }
    }

    public final Cell state;
    /**
     * Slots of active collectors; they are read and changed only while this object's monitor is
     * held.
     */
    private final List<PendingState> slots = new ArrayList<>();
    /**
     * Mirrors slots.size(): 0 at the start, raised by allocateSlot and lowered by freeSlot.
     */
    private final MutableStateFlow subscriptions = StateFlowKt.MutableStateFlow(0);

    public StateOwner(Object initialValue) {
        this.state = new Cell(initialValue);
    }

    @Override
    public Object getValue() {
        return state.value;
    }

    @Override
    public void setValue(Object value) {
        // Unconditional write: expect is ignored because checkExpect is false.
        update(null, value, false);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return update(expect, update, true);
    }

    /**
     * Returns false only when checkExpect is set and the current value differs from expect; an
     * equal new value returns true and wakes no one. Example: with value 5, compareAndSet(5, 5)
     * returns true and emits nothing, and compareAndSet(4, 6) returns false.
     */
    private boolean update(Object expect, Object value, boolean checkExpect) {
        List<PendingState> toWake;
        synchronized (this) {
            Object old = state.value;
            if (checkExpect && !Objects.equals(old, expect)) {
                return false;
            }
            if (Objects.equals(old, value)) {
                return true;
            }
            state.value = value;
            // The slot list is copied under the lock so that slots are woken outside it, while
            // other threads may still add or remove slots.
            toWake = new ArrayList<>(slots);
        }
        for (PendingState slot : toWake) {
            slot.makePending();
        }
        return true;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // setValue never suspends, so emit completes at once with Unit and tryEmit always reports
        // success.
        setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public boolean tryEmit(Object value) {
        setValue(value);
        return true;
    }

    @Override
    public StateFlow getSubscriptionCount() {
        return subscriptions;
    }

    @Override
    public void resetReplayCache() {
        // kotlinx refuses it as well: a state flow always replays its value.
        throw new UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported");
    }

    @Override
    public List getReplayCache() {
        // The replay cache is always exactly the current value.
        return Collections.singletonList(state.value);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return execute(CollectorHandler.of(collector), continuation);
    }

    private PendingState allocateSlot() {
        PendingState slot = new PendingState();
        slot.allocate();
        // The count changes under the same lock as the list, so it always matches the number of
        // listed slots.
        synchronized (this) {
            slots.add(slot);
            subscriptions.setValue(slots.size());
        }
        return slot;
    }

    private void freeSlot(PendingState slot) {
        slot.free();
        synchronized (this) {
            slots.remove(slot);
            subscriptions.setValue(slots.size());
        }
    }

    /**
     * Collects this flow into handler: the current value first, then each new one. Never returns
     * a value (only COROUTINE_SUSPENDED, or throws when the collector fails or is cancelled).
     * Resumes through its SuspendingCall frame: argOne is the value emitted last, argTwo the one
     * being emitted, pendingResult the collector's job, pendingState its slot.
     */
    public Object execute(ActionHandler handler, Continuation continuation) {
        SuspendingCall frame;
        // A frame that re-enters this method carries the top bit in resumeLabel, and clearing that
        // bit restores the saved label. Any other continuation gets a fresh frame that starts at
        // label 0.
        if (continuation instanceof SuspendingCall && (((SuspendingCall) continuation).resumeLabel & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingCall) continuation;
            frame.resumeLabel -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingCall(this, (CoroutineCallback) CoroutineContinuation.of(continuation));
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = frame.result;
        PendingState slot = frame.pendingState;
        try {
            switch (frame.resumeLabel) {
                case 0:
                    // First entry: register a slot, keep the handler and the caller's Job for
                    // cancellation checks, and set argOne to EMPTY so the first value is always
                    // emitted, even null.
                    Preconditions.throwOnFailure(result);
                    slot = allocateSlot();
                    frame.pendingState = slot;
                    frame.handler = handler;
                    frame.pendingResult = JobHandle.of(frame.getContext().get(Job.Key));
                    frame.argOne = Sentinels.EMPTY;
                    break;
                case 1:
                    // The value in argTwo was emitted.
                    Preconditions.throwOnFailure(result);
                    // The handler finished, so argTwo counts as emitted; if nothing changed
                    // meanwhile, the loop waits for the next update.
                    frame.argOne = frame.argTwo;
                    if (!slot.takePending()) {
                        frame.resumeLabel = 2;
                        if (slot.awaitPending(frame) == suspended) {
                            return suspended;
                        }
                    }
                    break;
                case 2:
                    // A new value was set.
                    Preconditions.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            while (true) {
                // Each pass reads only the newest value, so values set while the collector was
                // busy are skipped.
                Object newState = state.value;
                if (frame.pendingResult != null) {
                    // Throws CancellationException once the collector's Job is no longer active,
                    // which ends the loop through the catch below.
                    JobKt.ensureActive(frame.pendingResult);
                }
                Object oldState = frame.argOne;
                // Example: after 3 is emitted, values set to 4 and then back to 3 before the next
                // pass read as 3, so nothing is emitted.
                if (oldState == Sentinels.EMPTY || !Objects.equals(oldState, newState)) {
                    frame.argTwo = newState;
                    // argTwo and label 1 are saved before the handler is called, so a suspended
                    // emission resumes in case 1 with the right value.
                    frame.resumeLabel = 1;
                    if (frame.handler.invoke(newState, frame) == suspended) {
                        return suspended;
                    }
                    frame.argOne = newState;
                }
                // takePending consumes the wake-up flag. If none is set, label 2 is saved and the
                // loop suspends until an update marks the slot.
                if (!slot.takePending()) {
                    frame.resumeLabel = 2;
                    if (slot.awaitPending(frame) == suspended) {
                        return suspended;
                    }
                }
            }
        } catch (Throwable failure) {
            // Any failure, cancellation included, releases the slot and lowers the count before it
            // propagates. slot is null only when the failure came before a slot was allocated.
            if (slot != null) {
                freeSlot(slot);
            }
            throw Results.rethrow(failure);
        }
    }

    @Override
    public String toString() {
        return "StateOwner(value=" + state.value + ')';
    }
}
