/*
 * Runs a suspending collect of a SharedFlow as a hand-built state machine over a
 * SuspendingContinuation2 frame, whose state field holds the resume label. The first entry starts
 * collect and returns the suspension marker if collect suspends. A later resume enters case 1,
 * which passes the stored result to Preconditions.throwOnFailure. Every path that gets past
 * collect ends in KotlinNothingValueException.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Static suspend helpers under a short name. a: collects a hot flow for good.
 */
public final class kz3 {
    private kz3() {
    }

    /**
     * Collects flow (a SharedFlow or StateFlow, e.g. a StateOwner) into collector; like the hot
     * flow's own collect it never returns: it ends only when the collecting coroutine is
     * cancelled or the collector throws. Resumes through its SuspendingContinuation2 frame.
     */
    public static Object a(SharedFlow flow, FlowCollector collector, Continuation continuation) {
        SuspendingContinuation2 frame;
        // A frame with the sign bit set is this method's own frame coming back on resume.
        // Subtracting Integer.MIN_VALUE clears that bit and keeps the label, so state 0x80000001
        // becomes 1.
        if (continuation instanceof SuspendingContinuation2 && (((SuspendingContinuation2) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingContinuation2) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            // On a first call the caller's continuation is wrapped in a new frame, which starts at
            // label 0.
            frame = new SuspendingContinuation2(CoroutineContinuation.of(continuation));
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.state) {
            case 0:
                Preconditions.throwOnFailure(frame.result);
                // The label is set to 1 before collect runs, so a later resume enters case 1 and
                // does not start collect again.
                frame.state = 1;
                if (flow.collect(collector, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                Preconditions.throwOnFailure(frame.result);
                break;
            default:
                // Any other label is one this method never sets.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A hot flow's collect does not return normally.
        throw new KotlinNothingValueException();
    }
}
