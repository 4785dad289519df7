/*
 * Records one showConnectionSheet call: its visibility, connection, three callbacks and changed
 * flags. m replays that call with the composer it receives.
 */
package unnamed;

/** Restart lambda of IdleState.showConnectionSheet: re-runs it with the arguments it was called with. */
public final class y50 implements pm1 {
    public final boolean visible;
    public final na0 connection;
    public final am1 onDismiss;
    public final am1 onPrimary;
    public final am1 onSecondary;
    public final int changed;

    public y50(boolean visible, na0 connection, am1 onDismiss, am1 onPrimary, am1 onSecondary, int changed) {
        this.visible = visible;
        this.connection = connection;
        this.onDismiss = onDismiss;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        // changed | 1 sets bit 0 of the saved flags before s52.J, and the force argument is not
        // read.
        IdleState.showConnectionSheet(visible, connection, onDismiss, onPrimary, onSecondary, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
