/*
 * Stateless factory whose create builds a new DefaultLatexTheme on every call.
 */
package unnamed;

/** Makes math themes. */
public final class LatexThemeFactory {
    public DefaultLatexTheme create(LatexColors colors) {
        return new DefaultLatexTheme(colors);
    }
}
