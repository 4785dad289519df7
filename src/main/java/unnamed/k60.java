/*
 * Composes a status line inside a rounded, tinted pill and, when the status has an action label, a
 * text button wired to the given callback. The background colour is field E of the object the
 * composer returns for wc0.a. The content is wrapped in padding and background modifiers and laid
 * out as a vertically centred row with 8 dp gaps.
 */
package unnamed;

/** Kind 0: the working-status banner over the chat input: the status text and, when it has one, its action as a text button. */
public final class k60 implements qm1 {
    public final is5 status;
    public final am1 onAction;
    public final int kind;

    public k60(is5 status, am1 onAction, int kind) {
        this.status = status;
        this.onAction = onAction;
        this.kind = kind;
    }

    @Override
    public Object c(Object scope, Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        int changed = (Integer) changedObject;
        // The banner is emitted only when composer.T, given bit 1 of changed and whether changed &
        // 0x11 differs from 16, returns true. Otherwise the else branch calls W.
        if (composer.T(changed & 1, (changed & 0x11) != 16)) {
            uc0 s = (uc0) composer.j(wc0.a);
            // Modifiers apply outside in: 12 by 4 outer padding, then the background with corner
            // radius 20, then 16 by 6 inner padding around the row.
            UiModifier banner = UiModifiers.padding(UiModifiers.background(UiModifiers.padding(ModifierCompanion.INSTANCE, 12f, 4f), s.E,
                    Shapes.rounded(20f)), 16f, 6f);
            UiLayouts.row(banner, ArrangementSpec.spacedBy(8f), AlignmentValues.CenterVertically,
                    (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (rowScope, c, ch) -> {
                        AppText.simple(status.text, null, TextTone.SECONDARY, TextRole.BODY_MEDIUM, 0L, null, 0, null, c);
                        // With no action label no button is composed, so onAction can then never
                        // be invoked from here.
                        if (status.actionLabel != null) {
                            AppWidgets.textButton(status.actionLabel, onAction, null, 0L, true, c);
                        }
                        return kotlin.Unit.INSTANCE;
                    }, composer);
        } else {
            composer.W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
