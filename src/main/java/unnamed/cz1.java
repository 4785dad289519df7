/*
 * Emits up to three text buttons from stored texts and actions. c tests its changed bits through
 * the composer's T; when the test passes, button is tried for each pair in a fixed order and skips
 * any text that is null or only whitespace. A button's click runs its own action and then
 * dismissAction, each only if it is not null.
 */
package unnamed;

import kotlin.Unit;

/**
 * The content of AppUtils.ActionButtons (a row): a text button for each non-blank text: primary,
 * secondary, tertiary (the extra action). A button runs its action, then the dismiss action.
 */
public final class cz1 implements qm1 {
    public final am1 dismissAction;
    public final am1 primaryAction;
    public final am1 secondaryAction;
    public final String tertiaryText;
    public final String primaryText;
    public final String secondaryText;
    public final am1 extraAction;

    public cz1(am1 dismissAction, am1 primaryAction, am1 secondaryAction, String tertiaryText, String primaryText, String secondaryText,
            am1 extraAction) {
        this.dismissAction = dismissAction;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryText = tertiaryText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.extraAction = extraAction;
    }

    @Override
    public Object c(Object rowScope, Object composer, Object changed) {
        nn1 c = (nn1) composer;
        // The second argument is true unless bit 4 is set and bit 0 is clear: changed 16 gives
        // false, while 0 or 17 give true. When T returns false, W is called and no button is
        // emitted.
        if (c.T(((Integer) changed) & 1, (((Integer) changed) & 0x11) != 16)) {
            button(primaryText, primaryAction, c);
            button(secondaryText, secondaryAction, c);
            // The third button pairs tertiaryText with extraAction.
            button(tertiaryText, extraAction, c);
        } else {
            c.W();
        }
        return Unit.INSTANCE;
    }

    void button(String text, am1 action, nn1 composer) {
        // Example: a text of two spaces trims to empty and is skipped, so no button and no click
        // handler are made for it.
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        AppWidgets.textButton(text, new am1() {
            @Override
            public Object a() {
                if (action != null) {
                    action.a();
                }
                if (dismissAction != null) {
                    dismissAction.a();
                }
                return Unit.INSTANCE;
            }
        }, null, 0L, true, composer);
    }
}
