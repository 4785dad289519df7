/*
 * Continuation for ScaleSupport.scaleSuspend. On resume it stores the result, sets the top bit of
 * labelState and calls scaleSuspend again with null and 0 for the other arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends Continuation2 {
    public float scale;
    public Object result;
    public PointerInputChange contextHolder;
    public ComposableFunction function;
    public MutableLong collector;
    public AwaitPointerScope flow;
    public int labelState;
    public ScaleState state;

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit and leaves the lower bits of labelState unchanged.
        this.labelState |= 0x80000000;
        return ScaleSupport.scaleSuspend(null, 0L, null, this);
    }
}
