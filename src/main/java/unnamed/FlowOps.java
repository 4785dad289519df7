/*
 * Stateless flow helpers. collectInto runs one flow into a collector as a resumable suspend
 * function, and flowOn forwards to RequestFlows.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Static flow helpers of many areas. Members are added by whoever needs one.
 */
public final class FlowOps {

    private FlowOps() {
    }

    /**
     * Collects flow into collector: every value flow produces is emitted to collector; returns
     * when the flow completes (or COROUTINE_SUSPENDED; the frame is SuspendContinuation).
     */
    public static Object collectInto(FlowSource flow, ValueCollector collector, Continuation continuation) {
        SuspendContinuation frame;
        // A SuspendContinuation with the top bit of stateFlags set is this function's own frame
        // being resumed; clearing the bit gives back state 0 or 1.
        if (continuation instanceof SuspendContinuation
                && (((SuspendContinuation) continuation).stateFlags & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation) continuation;
            frame.stateFlags -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation(CoroutineContinuation.of(continuation));
        }
        switch (frame.stateFlags) {
            case 0:
                Preconditions.throwOnFailure(frame.result);
                frame.flow = flow;
                frame.collector = collector;
                // The state is set to 1 before collecting, so a resume after suspension lands in
                // case 1, which only checks the result.
                frame.stateFlags = 1;
                Object result = flow.collect(collector, frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    // While suspended, the frame keeps flow and collector until it is resumed.
                    return result;
                }
                break;
            case 1:
                Preconditions.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both fields are cleared on completion, so the finished frame keeps no reference to the
        // flow or the collector.
        frame.flow = null;
        frame.collector = null;
        return Unit.INSTANCE;
    }

    /** flow run on dispatcher (kotlinx flowOn) (rest). */
    public static kotlinx.coroutines.flow.Flow flowOn(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext dispatcher) {
        return RequestFlows.flowOn(flow, dispatcher);
    }
}
