/*
 * Waits suspendingly until a pointer has moved past the touch slop. It reads main-pass pointer
 * events, feeds the followed pointer's moves into a ScaleState, and calls onSlopReached when the
 * slop is crossed. When the slop is not yet crossed, it also reads the final pass of the same
 * event to see whether another handler consumed the change. All state between suspensions lives in
 * the SuspendCallContinuation frame, and labelState records which await the frame is resuming
 * from.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend helpers of pointer gestures.
 */
public final class ScaleSupport {
    private ScaleSupport() {
    }

    /**
     * Waits until pointer pointerId moves past the touch slop (Compose's
     * awaitTouchSlopOrCancellation): then onSlopReached(change, overSlop Offset) is called; if it
     * consumed the change, that change is returned, otherwise the slop is measured again from
     * there. Returns null when the gesture is cancelled: the pointer is already up or gone, its
     * change was consumed by someone else (checked again in the final pass), or the last pointer
     * went up. When the pointer goes up while another is down, that one is followed. Resumes
     * through its SuspendCallContinuation frame (flow: the scope, scale: the slop, collector: the
     * pointer followed, state: the slop detector, function: onSlopReached, contextHolder: the
     * change checked in the final pass).
     */
    public static Object scaleSuspend(AwaitPointerScope scope, long pointerId, ComposableFunction onSlopReached, Continuation continuation) {
        SuspendCallContinuation frame;
        // The sign bit of labelState marks a frame that is being re-entered through its own
        // resumption. Clearing the bit keeps the saved fields. Any other continuation gets a fresh
        // frame that wraps it.
        if (continuation instanceof SuspendCallContinuation && (((SuspendCallContinuation) continuation).labelState & Integer.MIN_VALUE) != 0) {
            frame = (SuspendCallContinuation) continuation;
            frame.labelState -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendCallContinuation(continuation);
        }
        // If awaitEvent returns this marker, the coroutine has suspended. It is passed straight
        // up, and the frame resumes later at the label stored just before the call.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = frame.result;
        switch (frame.labelState) {
            case 0:
                Preconditions.throwOnFailure(result);
                // A pointer that is already up cannot start a drag, so the wait ends before any
                // event is read.
                if (PointerChanges.isPointerUp(scope.toolkitEvent(), pointerId)) {
                    return null;
                }
                frame.flow = scope;
                frame.function = onSlopReached;
                // The slop is read once at the start and kept in the frame for every later event.
                frame.scale = scope.getTouchSlop();
                // The followed pointer id is kept in a mutable holder because onMainEvent may
                // switch it to another pressed pointer.
                frame.collector = new MutableLong();
                frame.collector.value = pointerId;
                frame.state = new ScaleState();
                break;
            case 1: {
                // An event of the main pass came.
                Preconditions.throwOnFailure(result);
                Object outcome = onMainEvent(frame, (PointerEvent) result);
                // When onMainEvent returns the frame itself, the wait goes on. Any other value is
                // the final result, either null or the consumed change.
                if (outcome != frame) {
                    return outcome;
                }
                // A change was recorded only when the slop is still uncrossed. In that case the
                // same event's final pass is awaited so a consumption by another handler is
                // caught.
                if (frame.contextHolder != null) {
                    frame.labelState = 2;
                    Object check = frame.flow.awaitEvent(AwaitPointerScope.PASS_FINAL, frame);
                    if (check == suspended) {
                        return suspended;
                    }
                    if (frame.contextHolder.isConsumed()) {
                        return null;
                    }
                }
                break;
            }
            case 2:
                // The final pass of the same event: did anyone consume the change?
                Preconditions.throwOnFailure(result);
                // The change checked here is the one that onMainEvent recorded before the
                // suspension.
                if (frame.contextHolder.isConsumed()) {
                    return null;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Each loop pass is one event: the main pass first, then the final pass only when a change
        // was recorded.
        while (true) {
            frame.labelState = 1;
            Object next = frame.flow.awaitEvent(AwaitPointerScope.PASS_MAIN, frame);
            if (next == suspended) {
                return suspended;
            }
            Object outcome = onMainEvent(frame, (PointerEvent) next);
            if (outcome != frame) {
                return outcome;
            }
            if (frame.contextHolder != null) {
                frame.labelState = 2;
                Object check = frame.flow.awaitEvent(AwaitPointerScope.PASS_FINAL, frame);
                if (check == suspended) {
                    return suspended;
                }
                if (frame.contextHolder.isConsumed()) {
                    return null;
                }
            }
        }
    }

    /**
     * One main-pass event: the result to return, or frame itself to go on (with contextHolder set
     * when the change must be checked in the final pass).
     */
    private static Object onMainEvent(SuspendCallContinuation frame, PointerEvent event) {
        // Cleared first, so a stale change from an earlier event is never checked in the final
        // pass.
        frame.contextHolder = null;
        PointerInputChange change = PointerChanges.find(event, frame.collector.value);
        // A missing or already consumed change means another handler owns the gesture, so the wait
        // is cancelled with null.
        if (change == null || change.isConsumed()) {
            return null;
        }
        // When the followed pointer lifts and another is still pressed, following switches to that
        // pointer. The slop total is kept, and no final-pass check is set up.
        if (PointerChanges.changedToUpIgnoreConsumed(change)) {
            PointerInputChange otherDown = PointerChanges.firstPressed(event);
            if (otherDown == null) {
                return null;
            }
            frame.collector.value = otherDown.id;
            return frame;
        }
        // Accumulates the move and gets either the over-slop offset or UNSPECIFIED.
        long overSlop = frame.state.addPointerInputChange(change, frame.scale);
        if (overSlop != ScaleState.UNSPECIFIED) {
            frame.function.invoke(change, new Offset(overSlop));
            // Only a change that the callback consumed ends the wait. Otherwise the total is reset
            // so the slop must be crossed again from here.
            if (change.isConsumed()) {
                return change;
            }
            frame.state.reset();
            return frame;
        }
        // Recorded so the caller checks this change in the final pass.
        frame.contextHolder = change;
        return frame;
    }
}
