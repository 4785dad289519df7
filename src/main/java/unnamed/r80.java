/*
 * Captures every argument of one SelectionIndicator call so that the call can be repeated. m calls
 * SelectionIndicator again with the stored values and the composer it is given.
 */
package unnamed;

import kotlin.Unit;

/** Re-runs AppUtils.SelectionIndicator with the arguments it resolved when its scope recomposes. */
public final class r80 implements pm1 {
    public final boolean selected;
    public final am1 onClick;
    public final j53 modifier;
    public final int size;
    public final gp4 shape;
    public final int selectedIcon;
    public final int unselectedIcon;
    public final int changed;

    public r80(boolean selected, am1 onClick, j53 modifier, int size, gp4 shape, int selectedIcon, int unselectedIcon, int changed) {
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.size = size;
        this.shape = shape;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        AppUtils.SelectionIndicator(selected, onClick, modifier, size, shape, selectedIcon, unselectedIcon, (nn1) composer,
                ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
