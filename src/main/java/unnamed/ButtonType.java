/*
 * Re-exports the five ButtonVariant constants as interface fields and adds ordinal() to what
 * BlockStyle requires.
 */
package unnamed;

/** The app button's colour variant under this name; the values are {@link ButtonVariant}s. */
public interface ButtonType extends BlockStyle {
    ButtonVariant DEFAULT = ButtonVariant.DEFAULT;
    ButtonVariant PRIMARY = ButtonVariant.PRIMARY;
    ButtonVariant WARNING = ButtonVariant.WARNING;
    ButtonVariant DANGER = ButtonVariant.DANGER;
    ButtonVariant SUCCESS = ButtonVariant.SUCCESS;

    int ordinal();
}
