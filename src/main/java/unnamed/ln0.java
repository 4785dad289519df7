/*
 * Chooses its effect by kind inside m. Only kind 1 is handled; any other kind throws
 * IllegalStateException with the kind in the message.
 */
package unnamed;

import kotlin.Unit;

/**
 * LaunchedEffect blocks by kind (a suspend block run with the effect's scope; it does not suspend).
 * Kind 1: shows the dialog (target state true) and remembers in the saved state that it was shown.
 */
public final class ln0 implements pm1 {
    public final h83 savedState;
    public final k83 state;
    public final Object continuation;
    public final int kind;

    public ln0(h83 savedState, k83 state, Object continuation, int kind) {
        this.savedState = savedState;
        this.state = state;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object m(Object scope, Object continuation) {
        if (kind == 1) {
            // The target state is set first and the saved flag second. m then returns Unit
            // directly, so the block completes without suspending.
            state.setTargetState(Boolean.TRUE);
            savedState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("ln0: no effect of kind " + kind);
    }
}
