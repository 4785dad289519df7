/*
 * A Provider that passes state.getValue() to action when invoked, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * Hands a state's value to a callback, by kind: 0 the title bar's trailing action gets the state's
 * value; 1 the voice bar's send gets the recognised text, and the text is then cleared.
 */
public final class DismissAction implements Provider {
    public final Disposable action;
    public final MutableValue state;
    public final int kind;

    public DismissAction(Disposable action, MutableValue state, int kind) {
        this.action = action;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        action.invoke(state.getValue());
        // The state is cleared after the call, so the callback still receives the text. Any kind
        // other than 1 leaves the state as it was.
        if (kind == 1) {
            state.setValue("");
        }
        return Unit.INSTANCE;
    }
}
