package unnamed;

/** The app's colour scheme local and token lookup under the names RankUtil uses (see ThemeLocals, ColorRole). */
public final class ColorPalettes {
    /** The colour scheme local (the same object as ThemeLocals.colorScheme). */
    public static final CompositionLocal local = ThemeLocals.colorScheme;

    private ColorPalettes() {
    }

    /** token's colour in palette. */
    public static long colorFor(ColorPalette palette, ColorRole token) {
        return token.in(palette);
    }
}
