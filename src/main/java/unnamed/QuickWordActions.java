package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The quick-word editor's top-bar actions (a (rowScope, composer, changed) content), by kind: 1 a
 * delete button (onDelete) when an existing word is being changed, nothing for a new one.
 */
@SuppressWarnings("rawtypes")
public final class QuickWordActions implements Function3 {
    public final boolean editing;
    public final Function0 onDelete;
    public final Function0 onSave;
    public final int kind;

    public QuickWordActions(boolean editing, Function0 onDelete, Function0 onSave, int kind) {
        this.editing = editing;
        this.onDelete = onDelete;
        this.onSave = onSave;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (kind != 1) {
            throw new IllegalStateException("QuickWordActions kind " + kind);
        }
        Composer c = UiNodes.composer(composer);
        if (editing) {
            c.startReplaceGroup(0x5e3b01);
            UiMaterial.iconButton(onDelete, null, true, ColorOps.Unspecified, RankUtil.composableFour, c);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(0x5e3b02);
            c.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
