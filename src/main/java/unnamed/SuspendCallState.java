/*
 * Continuation state for SuspendCallback.process. invokeSuspend records the resumed result, sets
 * label's top bit and calls process again with null arguments and this object as the continuation.
 */
package unnamed;

public final class SuspendCallState extends BaseContinuation {
    public String L$0;
    public Callback L$1;
    public ContextRef L$2;
    public int label;
    public Object result;
    public final SuspendCallback this$0;

    public SuspendCallState(SuspendCallback suspendCallback, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = suspendCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object process;
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        process = this.this$0.process(null, null, this);
        return process;
    }
}
