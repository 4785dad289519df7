/*
 * A static wrapper that cannot be instantiated; current passes the composer straight to
 * ThemeColors.colors.
 */
package unnamed;

/** The current Material theme's colour scheme under this name; see {@link ThemeColors#colors}. */
public final class MaterialThemeProvider {
    private MaterialThemeProvider() {
    }

    public static ColorPalette current(Object composer) {
        return ThemeColors.colors(composer);
    }
}
