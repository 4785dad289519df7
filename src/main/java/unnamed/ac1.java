/*
 * Captures the arguments of one AppUtils.ActionButtons call so that the composition runtime can
 * re-run it through m. The three labels and four actions are replayed exactly as stored. The
 * composer comes from the restart, and the saved changed flags are passed on after adjustment.
 */
package unnamed;

import kotlin.Unit;

/** Re-runs AppUtils.ActionButtons with the arguments it was called with when its scope recomposes. */
public final class ac1 implements pm1 {
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final am1 primaryAction;
    public final am1 secondaryAction;
    public final am1 dismissAction;
    public final am1 extraAction;
    public final int changed;

    public ac1(String primaryText, String secondaryText, String tertiaryText, am1 primaryAction, am1 secondaryAction, am1 dismissAction,
            am1 extraAction, int changed) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.dismissAction = dismissAction;
        this.extraAction = extraAction;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object force) {
        // Sets the lowest bit of the saved flags before ChangedFlags.update, so the replayed call
        // recomposes instead of reusing its previous output.
        AppUtils.ActionButtons(primaryText, secondaryText, tertiaryText, primaryAction, secondaryAction, dismissAction, extraAction,
                (nn1) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
