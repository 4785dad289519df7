/*
 * Lays out the editor form inside a column: a title from the label, a text field bound to the
 * shared input state, and a right-aligned row with a cancel text button and a done button. Every
 * call goes through the composer taken from invoke's second argument, so invoke only works inside
 * a composition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The editor form (a column's (scope, composer, changed) content): the label as the title, the
 * text field, and the buttons: cancel (onDismiss) and done (onConfirm).
 */
@SuppressWarnings("rawtypes")
public final class EditorFieldsContent implements Function3 {
    public final Function0 onConfirm;
    public final InputState inputState;
    public final String label;
    public final Function0 onDismiss;

    public EditorFieldsContent(Function0 onConfirm, InputState inputState, String label, Function0 onDismiss) {
        this.onConfirm = onConfirm;
        this.inputState = inputState;
        this.label = label;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = UiNodes.composer(composer);
        // The padding wraps the full-width modifier, and the column is given the combined result.
        UiModifier padded = UiModifiers.padding(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 16f, 12f);
        // begin opens the column's node and must be matched by the end call below, after all
        // children are emitted; the children between them stack top to bottom, 12 apart.
        UiNodes.begin(c, LayoutPolicies.column(ArrangementSpec.spacedBy(12f), AlignmentValues.Start), padded);
        AppText.simple(label, null, null, TextRole.TITLE_MEDIUM, 0L, null, 0, null, c);
        CommonUi.field(inputState, label, false, 3, 8, c);
        // ArrangementSpec.End pushes both buttons to the right edge, cancel first and done last;
        // the lambda is the row's content and emits through the row's own composer rc, not c.
        UiLayouts.row(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), ArrangementSpec.End, AlignmentValues.CenterVertically,
                (Function3<Object, Object, Object, Object>) (row, rc, rch) -> {
                    AppWidgets.textButton("取消", onDismiss, null, 0L, true, rc);
                    UiMaterial.button(onConfirm, null, true, null, ColorOps.Unspecified, ColorOps.Unspecified, 0f, ColorOps.Unspecified,
                            null, RankUtil.composableThree, rc);
                    return Unit.INSTANCE;
                }, c);
        UiNodes.end(c);
        return Unit.INSTANCE;
    }
}
