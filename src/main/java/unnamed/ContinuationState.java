/*
 * A continuation that keeps a flow collection's locals and its result between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class ContinuationState extends Continuation2 {
    public PointerInputChange flow;
    public Ref.ObjectRef collector;
    public Ref.ObjectRef state;
    public Object result;
    public int stateFlags;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object continueWith(Object obj) {
        this.result = obj;
        // The highest bit of stateFlags is set before collectFlow is re-entered with this object,
        // which then carries the saved result.
        this.stateFlags |= Integer.MIN_VALUE;
        return FlowHelper.collectFlow(null, 0L, this);
    }
}
