/*
 * Captures every argument of one messageRow call so the composable can run again with the same
 * inputs; m passes them back in their original order, with the composer it is given.
 */
package unnamed;

import java.util.Map;

/** Restart lambda of IdleState.messageRow: re-runs it with the arguments it was called with. */
public final class v60 implements pm1 {
    public final bo0 message;
    public final boolean isMine;
    public final boolean isLast;
    public final j53 modifier;
    public final Map messageExtras;
    public final pm1 onItemOperate;
    public final pm1 onAction;
    public final int changed;

    public v60(bo0 message, boolean isMine, boolean isLast, j53 modifier, Map messageExtras, pm1 onItemOperate, pm1 onAction, int changed) {
        this.message = message;
        this.isMine = isMine;
        this.isLast = isLast;
        this.modifier = modifier;
        this.messageExtras = messageExtras;
        this.onItemOperate = onItemOperate;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        // changed | 1 sets bit 0 before s52.J transforms the mask, so the rerun gets the caller's
        // mask with that bit forced on.
        IdleState.messageRow(message, isMine, isLast, modifier, messageExtras, onItemOperate, onAction, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
