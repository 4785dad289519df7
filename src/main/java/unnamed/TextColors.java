/*
 * Abstract holder of one mutable field, bodyStyle, which stays null until something assigns it.
 */
package unnamed;

/**
 * The typography under the name some screens read it by (every typography is one: lk5 extends
 * this): {@link #bodyStyle} is the body text style (bodyMedium), set by {@link TypeScale}.
 */
public abstract class TextColors {
    public TextStyleSpec bodyStyle;

    protected TextColors() {
    }
}
