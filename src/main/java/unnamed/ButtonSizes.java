/*
 * Two floats set once in the constructor; unlike ButtonSize it carries no height and no fixed set
 * of values.
 */
package unnamed;

/** The text size (sp) and side padding (dp) of one of the app's buttons. */
public final class ButtonSizes {
    public final float textSize;
    public final float horizontalPadding;

    public ButtonSizes(float textSize, float horizontalPadding) {
        this.textSize = textSize;
        this.horizontalPadding = horizontalPadding;
    }
}
