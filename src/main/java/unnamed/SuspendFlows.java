/*
 * Holds a suspend function written as an explicit state machine over a SuspendContinuation5 frame;
 * it runs a callback flow's block and then checks that the channel was closed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Static suspend helpers of the channel flows.
 */
public final class SuspendFlows {
    private SuspendFlows() {
    }

    /**
     * Runs a callback flow's block in its producer scope (kotlinx CallbackFlowBuilder.collectTo):
     * block (a suspend function of the scope) sends the flow's values; when it returns, the
     * scope's channel must be closed (the block ends with awaitClose, which waits until the
     * flow's collector is gone): a block that returned while the channel is open would leave its
     * callback registered, so that is refused with IllegalStateException. Resumes through its
     * SuspendContinuation5 frame (scope: the producer scope, kept while the block runs).
     */
    public static Object run(Object block, SuspendScope scope, Continuation continuation) {
        SuspendContinuation5 frame;
        // A frame with the sign bit set means this function is being resumed, and clearing the bit
        // restores the saved label; 0x80000001, for example, becomes 1. Any other continuation
        // gets a fresh frame at label 0.
        if (continuation instanceof SuspendContinuation5 && (((SuspendContinuation5) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation5) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation5(CoroutineContinuation.of(continuation));
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                Preconditions.throwOnFailure(frame.result);
                // The scope goes into the frame and the label is set to 1 before the block runs,
                // because a suspended block resumes this function at case 1 with its locals gone.
                frame.scope = scope;
                frame.label = 1;
                if (((Function2) block).invoke(scope, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                Preconditions.throwOnFailure(frame.result);
                // This is the resume after the block suspended, so the scope is read back from the
                // frame.
                scope = frame.scope;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached once the block has returned, either directly or after a resume. An open channel
        // at this point means the block ended without closing it, and the call fails.
        if (!scope.isClosedForSend()) {
            throw new IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n"
                    + "Otherwise, a callback/listener may leak in case of external cancellation.\n"
                    + "See callbackFlow API documentation for the details.");
        }
        return Unit.INSTANCE;
    }
}
