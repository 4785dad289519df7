/*
 * Wraps an action as a Kotlin no-argument function, dispatched on kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click handler around an action, by kind: 4 the body text's click (runs the action). */
@SuppressWarnings("rawtypes")
public final class ClickCallbackLambda implements Function0 {
    public final int kind;
    public final Object action;

    public ClickCallbackLambda(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Kind 4 is the only kind handled; any other kind throws when invoked.
        if (kind != 4) {
            throw new IllegalStateException("ClickCallbackLambda kind " + kind);
        }
        // A null action does nothing, and the call still returns Unit.
        if (action != null) {
            FnCalls.call(action);
        }
        return Unit.INSTANCE;
    }
}
