package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Static helpers of many areas (starting suspend blocks, ...). Members are added by whoever needs
 * one.
 */
public final class LayoutMetricsFactory {

    private LayoutMetricsFactory() {
    }

    /**
     * A new coroutine running block on receiver and completing into completion, not started and
     * not yet given to a dispatcher (kotlin createCoroutineUnintercepted).
     */
    public static Continuation createUnintercepted(Object receiver, Continuation completion, Object block) {
        return IntrinsicsKt.createCoroutineUnintercepted((Function2) block, receiver, completion);
    }

    /** continuation as its context's dispatcher runs it (kotlin intercepted). */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /**
     * Runs block on receiver right here with completion as its continuation; the block's result,
     * or COROUTINE_SUSPENDED (kotlin startCoroutineUninterceptedOrReturn).
     */
    public static Object invokeUndispatched(Object block, Object receiver, Continuation completion) {
        if (block instanceof BaseContinuationImpl) {
            return ((Function2) block).invoke(receiver, completion);
        }
        return IntrinsicsKt.wrapWithContinuationImpl((Function2) block, receiver, completion);
    }
}
