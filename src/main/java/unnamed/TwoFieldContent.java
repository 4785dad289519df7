/*
 * Composes two input fields, spacers and a full-width button in fixed order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Two text fields one over the other (a column's (scope, composer, changed) content) and a done
 * button that runs onChange.
 */
@SuppressWarnings("rawtypes")
public final class TwoFieldContent implements Function3 {
    public final Function0 onChange;
    public final InputState firstState;
    public final InputState secondState;

    public TwoFieldContent(Function0 onChange, InputState firstState, InputState secondState) {
        this.onChange = onChange;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Converts the raw composer argument before any child is emitted.
        Composer c = UiNodes.composer(composer);
        // The two field calls differ only in their last three arguments: true, 1, 1 here and
        // false, 3, 5 below.
        CommonUi.field(firstState, null, true, 1, 1, c);
        // 12 dp gap between the fields and 16 dp before the button.
        UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 12f), c);
        CommonUi.field(secondState, null, false, 3, 5, c);
        UiLayouts.spacer(UiModifiers.height(ModifierCompanion.INSTANCE, 16f), c);
        // The button fills the full width, keeps unspecified colours and draws
        // RankUtil.composableThree as its content.
        UiMaterial.button(onChange, UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), true, null, ColorOps.Unspecified,
                ColorOps.Unspecified, 0f, ColorOps.Unspecified, null, RankUtil.composableThree, c);
        return Unit.INSTANCE;
    }
}
