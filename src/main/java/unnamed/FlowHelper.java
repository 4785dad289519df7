/*
 * One suspend function written as a two-state machine. State 0 checks the pointer and starts a
 * timed wait, and state 1 handles the result after the function resumes. The frame
 * (ContinuationState) carries the first down and the two refs across the suspension.
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

/** A suspend helper of pointer gestures that resumes through its {@link ContinuationState} frame. */
public final class FlowHelper {
    private FlowHelper() {
    }

    /**
     * Waits for pointer pointerId to be held down past the long-press timeout (Compose's
     * awaitLongPressOrCancellation): returns the pointer's latest change then (the first down when
     * it did not move), or null when every pointer went up first, a change was consumed or left
     * the node, or the pointer was already up. When the pointer goes up while another is down,
     * that one is followed. Frame fields: flow the first down, collector the latest change
     * (long press), state the pointer followed (current down). scope is a stand-in pointer scope
     * (it is also an AwaitPointerEventScope, whose withTimeout runs the wait).
     */
    public static Object collectFlow(AwaitPointerScope scope, long pointerId, Continuation continuation) {
        ContinuationState frame;
        // A frame with the top bit of stateFlags set is this function's own frame being resumed,
        // and clearing that bit restores the state number. Any other continuation gets a fresh
        // frame that wraps the caller.
        if (continuation instanceof ContinuationState && (((ContinuationState) continuation).stateFlags & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationState) continuation;
            frame.stateFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState(continuation);
        }
        Object result = frame.result;
        switch (frame.stateFlags) {
            case 0: {
                ResultKt.throwOnFailure(result);
                PointerEvent current = scope.toolkitEvent();
                if (PointerChanges.isPointerUp(current, pointerId)) {
                    return null;
                }
                PointerInputChange initialDown = PointerChanges.find(current, pointerId);
                // If the current event has no change for pointerId, the result is also null.
                if (initialDown == null) {
                    return null;
                }
                frame.flow = initialDown;
                frame.collector = new Ref.ObjectRef();
                frame.state = new Ref.ObjectRef();
                // Both refs are handed to LongPressWait, so whatever they hold after the wait
                // comes from it.
                frame.state.element = initialDown;
                AwaitPointerEventScope eventScope = (AwaitPointerEventScope) scope;
                // Set before the call, so a resume after suspension enters case 1.
                frame.stateFlags = 1;
                Object waited;
                try {
                    waited = eventScope.withTimeout(eventScope.getViewConfiguration().getLongPressTimeoutMillis(),
                            new LongPressWait(frame.collector, frame.state, null), frame);
                } catch (PointerEventTimeoutCancellationException timedOut) {
                    // A timeout thrown straight from withTimeout means the press lasted. The
                    // result is the recorded long-press change, or the first down when none was
                    // recorded.
                    return longPressOrDown(frame);
                }
                if (waited == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return waited;
                }
                // The wait ended before the timeout, so the press never became a long press and
                // the result is null.
                return null;
            }
            case 1:
                // After a suspension the timeout comes back as a failed Result instead of a thrown
                // exception, so it is checked here and given the same long-press answer.
                if (result instanceof Result.Failure
                        && ((Result.Failure) result).exception instanceof PointerEventTimeoutCancellationException) {
                    return longPressOrDown(frame);
                }
                // Any other failure is rethrown; a normal completion again means there was no long
                // press.
                ResultKt.throwOnFailure(result);
                return null;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private static PointerInputChange longPressOrDown(ContinuationState frame) {
        Object longPress = frame.collector.element;
        return longPress != null ? (PointerInputChange) longPress : frame.flow;
    }
}
