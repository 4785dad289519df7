/*
 * A composer callback that re-invokes one of two RankUtil screens with the stored argument and
 * changed flags. The second argument is ignored, and unknown kinds throw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs a screen of RankUtil when its scope is invalid, by kind: 9 editorScreen(EditorViewModel), 15 feedbackItem(FeedbackEntry). */
@SuppressWarnings("rawtypes")
public final class ScreenRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object arg;

    public ScreenRestart(int changed, int kind, Object arg) {
        this.changed = changed;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        if (kind == 9) {
            // The stored changed flags get bit 0 set before ChangedFlags.update, the same way for
            // both screens. The stored arg must match the screen's parameter type, or the cast
            // throws.
            RankUtil.editorScreen((EditorViewModel) arg, c, ChangedFlags.update(changed | 1));
        } else if (kind == 15) {
            RankUtil.feedbackItem((FeedbackEntry) arg, c, ChangedFlags.update(changed | 1));
        } else {
            throw new IllegalStateException("ScreenRestart kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
