/*
 * Adapts a draw call to the two-argument composable function shape: invoke treats its first
 * argument as the Composer and passes the stored modifier, deadline and mode to MathUtil.draw. The
 * constructor's third int and invoke's second argument are not used.
 */
package unnamed;

import kotlin.Unit;

public final class PatchStepInvoker implements ComposableFunction {
    public final Modifier scope;
    public final long deadline;
    public final int mode;

    public PatchStepInvoker(Modifier modifier, long j2, int i2, int i3) {
        this.scope = modifier;
        this.deadline = j2;
        this.mode = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = DiagramStyles.mixBits(1);
        MathUtil.draw(this.scope, this.deadline, composer, changed, this.mode);
        return Unit.INSTANCE;
    }
}
