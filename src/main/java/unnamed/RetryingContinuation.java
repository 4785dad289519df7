/*
 * Stores the suspension state of a resumable call; on resume it records the result, sets the sign
 * bit of its label and re-enters SuspendSupport.resume with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RetryingContinuation extends Continuation2 {
    public AwaitPointerScope flow;
    public MutableLong collector;
    public Object value;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting Integer.MIN_VALUE marks the call as a resumption, so the re-entered function
        // continues from its label instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return SuspendSupport.resume(null, 0L, this);
    }

    public RetryingContinuation(Continuation continuation) {
        super(continuation);
    }
}
