/*
 * Draws the cancel label as a composable lambda, coloured with the dialog's dismiss colour at 16
 * sp.
 */
package unnamed;

/**
 * The label of a dialog's text button, in the dialog's colours (a (rowScope, composer, changed)
 * content): kind 1 is the "must agree" dialog's dismiss label (取消).
 */
public final class DialogButtonContent implements ComposeLambda {
    public static final String CANCEL = "取消";

    public final int kind;
    public final DialogColors colors;

    public DialogButtonContent(int kind, DialogColors colors) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The composer decides from the changed bits whether the body must run. When it skips,
        // skipToGroupEnd keeps what was drawn last time.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            UiText.materialText(CANCEL, null, colors.dismissColor, TextUnit.sp(16f), null, null, 0L, null, 0L, 1, true, 1, 1, null, null,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // Compose lambdas must return Unit, so the label call's effect is the only output.
        return kotlin.Unit.INSTANCE;
    }
}
