/*
 * Restarts the theme-defaults composable with the stored changed flags, setting bit 0 before they
 * pass through s52.J.
 */
package unnamed;

/** Restart lambda of UtilityHelpers.resolveThemeDefaults: re-runs it with the changed flags it was called with. */
public final class vu4 implements pm1 {
    public final int changed;

    public vu4(int changed) {
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        UtilityHelpers.resolveThemeDefaults(s52.J(changed | 1), (nn1) composer);
        return kotlin.Unit.INSTANCE;
    }
}
