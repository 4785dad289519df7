/*
 * Waits, as a hand-written coroutine state machine, for the next unconsumed move of one pointer.
 * When the followed pointer lifts while another is pressed, the wait is handed over to that one.
 * Each pass awaits a PASS_MAIN event from the AwaitPointerScope kept in the RetryingContinuation
 * frame and looks up the followed id. That id is held in a MutableLong so it can change and still
 * survive suspension. SuspendHelpers.invoke calls this once per drag step.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend helpers of pointer gestures.
 */
public final class SuspendSupport {
    private SuspendSupport() {
    }

    /**
     * Waits for pointer pointerId to move (Compose's awaitDragOrCancellation): returns its change
     * when it moved and the move is not consumed; null when the pointer is already up, went away,
     * or the move was consumed. When the pointer goes up while another is down, that one is
     * followed; the last pointer going up returns the up change (null if consumed). Resumes
     * through its RetryingContinuation frame (flow: the scope; collector: the pointer followed).
     */
    public static Object resume(AwaitPointerScope scope, long pointerId, Continuation continuation) {
        RetryingContinuation frame;
        // A set sign bit on label marks the frame's own resumption, so the bit is cleared and the
        // frame reused; otherwise a fresh frame wraps the caller.
        if (continuation instanceof RetryingContinuation && (((RetryingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (RetryingContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RetryingContinuation(continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = frame.value;
        switch (frame.label) {
            case 0:
                Preconditions.throwOnFailure(result);
                // Returns null without ever suspending when the pointer is already up in the
                // current event.
                if (PointerChanges.isPointerUp(scope.toolkitEvent(), pointerId)) {
                    return null;
                }
                frame.flow = scope;
                frame.collector = new MutableLong();
                frame.collector.value = pointerId;
                break;
            case 1:
                Preconditions.throwOnFailure(result);
                PointerEvent event = (PointerEvent) result;
                PointerInputChange change = PointerChanges.find(event, frame.collector.value);
                if (change == null) {
                    return null;
                }
                if (PointerChanges.changedToUpIgnoreConsumed(change)) {
                    PointerInputChange otherDown = PointerChanges.firstPressed(event);
                    if (otherDown == null) {
                        return change.isConsumed() ? null : change;
                    }
                    frame.collector.value = otherDown.id;
                } else if (PointerChanges.positionChangedIgnoreConsumed(change)) {
                    return change.isConsumed() ? null : change;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            // Set before awaiting so that the resumption lands in case 1, which repeats the loop
            // body's checks on the awaited event.
            frame.label = 1;
            Object next = frame.flow.awaitEvent(AwaitPointerScope.PASS_MAIN, frame);
            if (next == suspended) {
                return suspended;
            }
            PointerInputChange change = PointerChanges.find((PointerEvent) next, frame.collector.value);
            if (change == null) {
                return null;
            }
            // Example: pointers 1 and 2 are down and 1 is followed. When 1 lifts, id 2 is followed
            // and waiting goes on; the next event moving 2 returns 2's change, or null if that
            // change is consumed. A change that neither lifted nor moved loops again.
            if (PointerChanges.changedToUpIgnoreConsumed(change)) {
                PointerInputChange otherDown = PointerChanges.firstPressed((PointerEvent) next);
                if (otherDown == null) {
                    return change.isConsumed() ? null : change;
                }
                frame.collector.value = otherDown.id;
            } else if (PointerChanges.positionChangedIgnoreConsumed(change)) {
                return change.isConsumed() ? null : change;
            }
        }
    }
}
