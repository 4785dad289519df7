/*
 * Continuation that saves its resume value and re-enters FlowOps.collectInto with itself.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public SuspendContinuation(il0 completion) {
        super(completion);
    }

    public FlowSource flow;

    public ValueCollector collector;

    public Object result;

    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of stateFlags and leaves the lower bits intact.
        this.stateFlags |= Integer.MIN_VALUE;
        return FlowOps.collectInto(null, null, this);
    }
}
