/*
 * Stores five arguments in final fields at construction. m replays them into
 * IdleState.showSlideTransition with the composer it receives, then returns Unit; force is not
 * read.
 */
package unnamed;

/** Restart lambda of IdleState.showSlideTransition: re-runs it with the arguments it was called with. */
public final class l60 implements pm1 {
    public final boolean visible;
    public final is5 status;
    public final am1 onAction;
    public final j53 modifier;
    public final int changed;

    public l60(boolean visible, is5 status, am1 onAction, j53 modifier, int changed) {
        this.visible = visible;
        this.status = status;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        // Bit 0 of the stored changed flags is set and the result goes through s52.J. composer is
        // cast to nn1, so the caller must pass one.
        IdleState.showSlideTransition(visible, status, onAction, modifier, (nn1) composer, s52.J(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
