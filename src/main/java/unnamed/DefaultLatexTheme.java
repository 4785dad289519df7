/*
 * Passes 1.0f as the LatexTheme size factor, so no scaling applies.
 */
package unnamed;

/** The built-in math theme: the given colours at the text size. */
public final class DefaultLatexTheme extends LatexTheme {
    public DefaultLatexTheme(LatexColors colors) {
        super(colors, 1.0f);
    }
}
