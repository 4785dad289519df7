/*
 * Captures the four arguments of one scrollToBottomButton call and replays them whenever m runs.
 */
package unnamed;

/** Restart lambda of IdleState.scrollToBottomButton: re-runs it with the arguments it was called with. */
public final class o60 implements pm1 {
    public final int changed;
    public final am1 onClick;
    public final j53 modifier;
    public final boolean visible;

    public o60(int changed, am1 onClick, j53 modifier, boolean visible) {
        this.changed = changed;
        this.onClick = onClick;
        this.modifier = modifier;
        this.visible = visible;
    }

    @Override
    public Object m(Object composer, Object force) {
        // The same replay as the tab restart: the flags get bit 0 set (0 becomes 1), and the
        // composer is cast to nn1.
        IdleState.scrollToBottomButton(s52.J(changed | 1), onClick, (nn1) composer, modifier, visible);
        return kotlin.Unit.INSTANCE;
    }
}
