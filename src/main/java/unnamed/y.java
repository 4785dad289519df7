/*
 * Runs the wrapped action whenever a is called and always returns Unit. A null action makes the
 * call do nothing.
 */
package unnamed;

import kotlin.Unit;

/** No-argument callbacks by kind. Kind 21: a back press runs the wrapped action (the dialog's cancel). */
public final class y implements am1 {
    public final int kind;
    public final am1 action;

    public y(int kind, am1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object a() {
        if (action != null) {
            action.a();
        }
        return Unit.INSTANCE;
    }
}
