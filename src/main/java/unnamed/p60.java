/*
 * Composable lambda with two roles picked by the constructor: drawing the title text with padding,
 * or calling showTitleText again when the composition restarts it.
 */
package unnamed;

/**
 * The chat's title chip: kind 0 is its content (the text, 14 sp, padded inside the surface), the
 * other constructor the restart lambda of IdleState.showTitleText.
 */
public final class p60 implements pm1 {
    public final String text;
    public final int changed;
    public final int kind;

    /** The content (kind 0); marker only selects this constructor. */
    public p60(String text, int unused, byte marker) {
        // The unused argument is ignored, and changed is fixed at 0 for this role.
        this.text = text;
        this.changed = 0;
        this.kind = 0;
    }

    /** The restart lambda of showTitleText (kind 1). */
    public p60(String text, int changed) {
        this.text = text;
        this.changed = changed;
        this.kind = 1;
    }

    @Override
    public Object m(Object composerObject, Object changedObject) {
        nn1 composer = (nn1) composerObject;
        if (kind == 1) {
            // Sets the lowest bit of the stored flags before passing them on.
            IdleState.showTitleText(text, composer, s52.J(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
        int flags = (Integer) changedObject;
        // Flags 0 draw the text; flags 2 give false for the second argument, letting the composer
        // skip the group.
        if (composer.T(flags & 1, (flags & 3) != 2)) {
            AppText.simple(text, UiModifiers.padding(ModifierCompanion.INSTANCE, 12f, 6f), TextTone.SECONDARY, TextRole.BODY_MEDIUM, 0L, null, 0,
                    null, composer);
        } else {
            // Reached when the text is not drawn on this pass.
            composer.W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
