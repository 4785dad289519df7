/*
 * Gives short-named access to the colour-scheme composition local.
 */
package unnamed;

/** Short-named holder: a = LocalColorScheme (the same local as {@link ThemeLocals#colorScheme}; its value is a {@link uc0}). */
public final class wc0 {
    public static final CompositionLocal a = ThemeLocals.colorScheme;

    private wc0() {
    }

    /** The colour of token in the current colour scheme (Material 3's ColorSchemeKeyTokens.value). (uh3) */
    public static long e(ColorRole token, Object composer) {
        // Reads the scheme nearest in composition and resolves token against it, so the colour
        // follows any scheme provided above this point.
        return token.in((ColorPalette) UiNodes.composer(composer).consume(ThemeLocals.colorScheme));
    }
}
