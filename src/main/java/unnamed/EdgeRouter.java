package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * Static helpers of many areas (resuming coroutines, ...). Members are added by whoever needs one.
 */
public final class EdgeRouter {

    private EdgeRouter() {
    }

    /**
     * Resumes continuation with result through its dispatcher; a cancelled job is seen before
     * the continuation runs (kotlinx resumeCancellableWith).
     */
    public static void resumeCancellable(Continuation continuation, Object result) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    /** Two floats packed as an Offset/Size: {@code x} high, {@code y} low. */
    public static long packOffset(float x, float y) {
        return OffsetValues.pack(x, y);
    }
}
