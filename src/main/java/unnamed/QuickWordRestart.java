/*
 * Restart callback that captures one quickWordScreen call's route arguments, view model and
 * changed flags, and replays the call with the composer it is invoked with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs RankUtil.quickWordScreen (kind 8) when its scope is invalid. */
@SuppressWarnings("rawtypes")
public final class QuickWordRestart implements Function2 {
    public final QuickWordArgs args;
    public final QuickWordViewModel viewModel;
    public final int changed;
    public final int kind;

    public QuickWordRestart(QuickWordArgs args, QuickWordViewModel viewModel, int changed, int kind) {
        this.args = args;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        // changed gets bit 0 set and passes through ChangedFlags.update before the call, the same
        // treatment QuickWordFormRestart gives its flags.
        RankUtil.quickWordScreen(args, viewModel, c, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
