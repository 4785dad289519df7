/*
 * Restart block that composes the feedback screen again with the same view model when its scope is
 * invalidated.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs RankUtil.feedbackScreen when its scope is invalid. */
@SuppressWarnings("rawtypes")
public final class FeedbackScreenRestart implements Function2 {
    public final FeedbackViewModel viewModel;
    public final int changed;

    public FeedbackScreenRestart(FeedbackViewModel viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        // Setting bit 1 of changed before updating the flags forces the rerun, so the screen is
        // not skipped.
        RankUtil.feedbackScreen(viewModel, c, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
