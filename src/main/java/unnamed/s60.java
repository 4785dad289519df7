/*
 * Captures every argument of one IdleState.animatedMessage call so the composition can re-run it
 * with the same values when the scope restarts.
 */
package unnamed;

import java.util.Map;

/** Restart lambda of IdleState.animatedMessage: re-runs it with the arguments it was called with. */
public final class s60 implements pm1 {
    public final bo0 message;
    public final boolean isMine;
    public final boolean animate;
    public final boolean isLast;
    public final Map messageExtras;
    public final am1 onAnimationDone;
    public final pm1 onItemOperate;
    public final pm1 onAction;
    /**
     * The flag word of the original call, kept so the re-run can derive its own flags from it.
     */
    public final int changed;

    public s60(bo0 message, boolean isMine, boolean animate, boolean isLast, Map messageExtras, am1 onAnimationDone, pm1 onItemOperate, pm1 onAction, int changed) {
        this.message = message;
        this.isMine = isMine;
        this.animate = animate;
        this.isLast = isLast;
        this.messageExtras = messageExtras;
        this.onAnimationDone = onAnimationDone;
        this.onItemOperate = onItemOperate;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        // force is not read. changed | 1 sets the low flag bit before s52.J adjusts it, and the
        // composer must be an nn1 or the cast throws.
        IdleState.animatedMessage(message, isMine, animate, isLast, messageExtras, onAnimationDone, onItemOperate, onAction, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
