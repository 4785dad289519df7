/*
 * Restart callback that captures the arguments of one quickWordForm call. When invoked with a
 * composer, it calls RankUtil.quickWordForm again with the same state, flag and callbacks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs RankUtil.quickWordForm (kind 3) when its scope is invalid. */
@SuppressWarnings("rawtypes")
public final class QuickWordFormRestart implements Function2 {
    public final InputState wordState;
    public final boolean editing;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final int changed;
    public final int kind;

    public QuickWordFormRestart(InputState wordState, boolean editing, Function0 onSave, Function0 onDelete, int changed, int kind) {
        this.wordState = wordState;
        this.editing = editing;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        // The captured changed flags get bit 0 set (changed | 1) and pass through
        // ChangedFlags.update before the call; the second invoke argument is not read.
        RankUtil.quickWordForm(wordState, editing, onSave, onDelete, c, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
