/*
 * Saved state for one suspended call. invokeSuspend stores the resumed result, sets label's top
 * bit and re-enters SuspendHelpers.invoke with this object as the continuation.
 */
package unnamed;

public final class ContinuationState2 extends BaseContinuation {
    public Owner L$0;
    public Callback L$1;
    public Object result;
    public int label;

    public ContinuationState2(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.invoke(null, 0L, null, this);
    }
}
