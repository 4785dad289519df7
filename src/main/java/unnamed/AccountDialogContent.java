/*
 * Composes one row: a single-line text field bound to controller taking all width left over, an
 * 8-unit spacer, then the action text. The action text shows displayState's text in the theme's
 * primary colour and runs onAction when tapped. The theme colours are read from the composition
 * before layout starts.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The delete-account dialog's input box content (kind 0; a Surface content (composer, changed)):
 * a one-line text field over {@code controller} (the code hint of HintTextContent 0 while it is empty)
 * taking the rest of the row, then the box's action
 * text ({@code displayState}'s text, in the primary colour) that runs {@code onAction} when tapped.
 */
public final class AccountDialogContent implements Function2<Object, Object, Object> {
    public final Provider onAction;
    public final DisplayState displayState;
    public final DialogController controller;
    public final int kind;

    public AccountDialogContent(Provider onAction, DisplayState displayState, DialogController controller, int kind) {
        this.onAction = onAction;
        this.displayState = displayState;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = UiNodes.composer(composer);
        // Bit 0 of changed, and whether its low two bits differ from 2, go to shouldExecute. When
        // the composer declines, the group is skipped and Unit is returned without emitting
        // anything.
        if (!c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ThemeColors colors = (ThemeColors) c.consume(ThemeHolder.LOCAL_COLORS);
        // The row fills the available size (fraction 1), with paddings of 12 and 0.
        UiModifier row = UiModifiers.padding(UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), 12f, 0f);
        UiNodes.begin(c, LayoutPolicies.row(ArrangementSpec.Start, AlignmentValues.CenterVertically), row);
        // Weight 1 with fill true gives the field whatever the spacer and text leave. The hint
        // content casts controller to FieldState, so controller must implement that too.
        UiTextFields.basicTextField(controller, null, UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true), true, false, null,
                true, 1, 1, new HintTextContent((FieldState) controller, 0), c);
        UiLayouts.spacer(UiModifiers.width(ModifierCompanion.INSTANCE, 8f), c);
        AppText.simple(displayState.displayText(), null, TextTone.PRIMARY, TextRole.BODY_MEDIUM, colors.primaryColor, null, 1,
                onAction, c);
        UiNodes.end(c);
        return Unit.INSTANCE;
    }
}
