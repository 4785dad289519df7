/*
 * Holds the arguments of one IdleState.messageBubble call so that m can make the same call again,
 * with the composer it is given and the saved changed flags with bit 0 set. kind selects the call
 * to make.
 */
package unnamed;

import java.util.Map;

/** Restart lambdas by kind; 1: IdleState.messageBubble with the arguments it was called with. */
public final class x6 implements pm1 {
    public final bo0 message;
    public final boolean isMine;
    public final Map messageExtras;
    public final pm1 onItemOperate;
    public final int changed;
    public final int kind;

    public x6(bo0 message, boolean isMine, Map messageExtras, pm1 onItemOperate, int changed, int kind) {
        this.message = message;
        this.isMine = isMine;
        this.messageExtras = messageExtras;
        this.onItemOperate = onItemOperate;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object m(Object composer, Object force) {
        // Only kind 1 has a call, so every other kind throws instead of silently doing nothing.
        if (kind != 1) {
            throw new IllegalStateException("Unknown restart kind " + kind);
        }
        IdleState.messageBubble(message, isMine, messageExtras, onItemOperate, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
