/*
 * Captures the message, its isMine and isLast flags, the operate callback and the changed flags of
 * one IdleState.messageFooter call, and m replays that call with the composer it receives.
 */
package unnamed;

/** Restart lambda of IdleState.messageFooter: re-runs it with the arguments it was called with. */
public final class x60 implements pm1 {
    public final bo0 message;
    public final boolean isMine;
    public final boolean isLast;
    public final pm1 onItemOperate;
    public final int changed;

    public x60(bo0 message, boolean isMine, boolean isLast, pm1 onItemOperate, int changed) {
        this.message = message;
        this.isMine = isMine;
        this.isLast = isLast;
        this.onItemOperate = onItemOperate;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        // changed | 1 sets bit 0 of the saved flags before s52.J, and the force argument is never
        // read.
        IdleState.messageFooter(message, isMine, isLast, onItemOperate, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
