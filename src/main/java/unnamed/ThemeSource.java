/*
 * Reads the current colour scheme, exactly as ThemeColors.colors does.
 */
package unnamed;

/** The current colour scheme under the name some screens read it by. */
public final class ThemeSource {
    private ThemeSource() {
    }

    public static ColorPalette colors(Object composer) {
        return (ColorPalette) UiNodes.composer(composer).consume(ThemeLocals.colorScheme);
    }
}
