/*
 * Drives a pointer drag as a hand-written coroutine state machine. invoke keeps awaiting the next
 * move of the followed pointer through SuspendSupport.resume and hands each change to the
 * callback. It stops with true when the pointer lifts and with false when the drag is cancelled.
 * The scope and the callback live in the ContinuationState2 frame so they survive suspension.
 * Label 0 means first entry; label 1 means resumed with a change as the result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend helpers of pointer gestures.
 */
public final class SuspendHelpers {
    private SuspendHelpers() {
    }

    /**
     * Follows a drag of pointer pointerId (Compose's drag): each move (SuspendSupport.resume) is
     * handed to onDrag; returns true when the pointer went up, false when the drag was cancelled
     * (a move consumed by someone else, or the pointer gone). When the pointer goes up while
     * another is down, that one is followed. Resumes through its ContinuationState2 frame (L$0:
     * the scope, L$1: onDrag).
     */
    public static Object invoke(AwaitPointerScope scope, long pointerId, Callback onDrag, Continuation continuation) {
        ContinuationState2 frame;
        // A set sign bit on label marks the frame's own resumption, so the bit is cleared and the
        // frame reused; any other continuation gets a fresh frame wrapped around the caller.
        if (continuation instanceof ContinuationState2 && (((ContinuationState2) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationState2) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState2(CoroutineContinuation.of(continuation));
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = frame.result;
        long pointer = pointerId;
        switch (frame.label) {
            case 0:
                Preconditions.throwOnFailure(result);
                frame.L$0 = scope;
                frame.L$1 = onDrag;
                break;
            // Resumed path: the result is the change resume produced while suspended, handled
            // exactly as in the loop below before looping again.
            case 1: {
                Preconditions.throwOnFailure(result);
                PointerInputChange change = (PointerInputChange) result;
                if (change == null) {
                    return Boolean.FALSE;
                }
                if (PointerChanges.changedToUpIgnoreConsumed(change)) {
                    return Boolean.TRUE;
                }
                frame.L$1.invoke(change);
                pointer = change.id;
                break;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            // Set before the call so that a suspension inside resume comes back into case 1.
            frame.label = 1;
            Object next = SuspendSupport.resume((AwaitPointerScope) frame.L$0, pointer, frame);
            if (next == suspended) {
                return suspended;
            }
            PointerInputChange change = (PointerInputChange) next;
            if (change == null) {
                return Boolean.FALSE;
            }
            // Example: resume yields a move of pointer 7, so onDrag runs and 7 stays followed. A
            // later unconsumed up of 7 with no other pointer down returns true, while a consumed
            // up arrives as null and gives false.
            if (PointerChanges.changedToUpIgnoreConsumed(change)) {
                return Boolean.TRUE;
            }
            frame.L$1.invoke(change);
            pointer = change.id;
        }
    }
}
