/*
 * Acts as a resumption point: invokeSuspend stores the resumed result, sets the sign bit of label
 * while keeping its lower bits, and re-enters SuspendFlows.run with this continuation.
 */
package unnamed;

public final class SuspendContinuation5 extends Continuation2 {
    public SuspendScope scope;
    public Object result;
    public int label;

    public SuspendContinuation5(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendFlows.run(null, null, this);
    }
}
