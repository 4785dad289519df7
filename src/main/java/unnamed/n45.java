/*
 * Holds the arguments of one panelGroupView call and replays them whenever the composer asks this
 * lambda to run again.
 */
package unnamed;

/**
 * Restart lambda of UtilityHelpers.panelGroupView: re-runs it with the arguments it was called
 * with (kind 0: stored on the early return of an empty group, 1: after the panel).
 */
public final class n45 implements pm1 {
    public final PanelGroup group;
    public final qm1 onSelect;
    public final j53 modifier;
    public final int changed;
    public final int kind;

    public n45(PanelGroup group, qm1 onSelect, j53 modifier, int changed, int kind) {
        this.group = group;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object m(Object composer, Object force) {
        // Bit 0 is always set in changed before it goes through s52.J, so for example changed 6 is
        // replayed as 7.
        UtilityHelpers.panelGroupView(group, onSelect, modifier, (nn1) composer, s52.J(changed | 1));
        // Unit is returned because the caller expects the Function-style result of a restart.
        return kotlin.Unit.INSTANCE;
    }
}
