/*
 * Captures every argument of one feedbackList call so the composition can replay it: invoke casts
 * the composer and calls RankUtil.feedbackList with the saved list state and callbacks. invoke
 * does not branch on kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs RankUtil.feedbackList (kind 0) when its scope is invalid. */
@SuppressWarnings("rawtypes")
public final class FeedbackListRestart implements Function2 {
    public final java.util.List entries;
    public final ListScrollState listState;
    public final InputState titleState;
    public final InputState bodyState;
    public final LoadStatus status;
    public final Function0 onLoadMore;
    public final Function0 onCreate;
    public final int changed;
    public final int kind;

    public FeedbackListRestart(java.util.List entries, ListScrollState listState, InputState titleState, InputState bodyState, LoadStatus status, Function0 onLoadMore, Function0 onCreate, int changed, int kind) {
        this.entries = entries;
        this.listState = listState;
        this.titleState = titleState;
        this.bodyState = bodyState;
        this.status = status;
        this.onLoadMore = onLoadMore;
        this.onCreate = onCreate;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        // Bit 0 is set on the saved changed mask before ChangedFlags.update derives the mask
        // passed on; a saved 0 goes in as 1, a saved 6 as 7.
        RankUtil.feedbackList(entries, listState, titleState, bodyState, status, onLoadMore, onCreate, c, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
