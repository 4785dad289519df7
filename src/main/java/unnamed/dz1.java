/*
 * Routes a dialog button press to the bind page's model, and the stored kind picks the action.
 */
package unnamed;

import kotlin.Unit;

/** The bind page's message-dialog callbacks: kind 0 confirm, 1 dismiss. */
public final class dz1 implements am1 {
    public final ez1 model;
    public final int kind;

    public dz1(ez1 model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object a() {
        // Every kind other than 0 dismisses, not only 1.
        if (kind == 0) {
            model.confirmMessage();
        } else {
            model.dismissMessage();
        }
        return Unit.INSTANCE;
    }
}
