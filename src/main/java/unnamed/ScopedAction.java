/*
 * A resumable suspend block in which label records progress. The first run calls state.deactivate
 * with this block as the continuation; a resumption after suspension skips straight to returning
 * Unit. invoke always runs a fresh copy made by create, so the stored instance's label stays 0.
 */
package unnamed;

/**
 * The block WebViewReloader launches in a sheet's coroutine scope once the sheet's flag went off
 * while the sheet still shows: it hides the sheet (kinds 0 and 9: the two sheets whose blocks were
 * compiled into this class).
 */
public final class ScopedAction extends CoroutineBlock implements BinaryFunction {
    public final ActiveState state;
    public final int kind;
    private int label;

    public ScopedAction(ActiveState state, ContinuationHandle continuation, int kind) {
        super(2, continuation);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ScopedAction) create((ContinuationHandle) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public ContinuationHandle create(ContinuationHandle continuation, Object scope) {
        return new ScopedAction(state, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        // label is set before deactivate is called. If deactivate suspends and later resumes this
        // object, the second pass therefore does not deactivate again.
        if (label == 0) {
            label = 1;
            Object done = state.deactivate(this);
            // The suspended marker is passed up so the caller knows to wait. kind plays no part in
            // the work.
            if (done == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return UnitValue.INSTANCE;
    }
}
