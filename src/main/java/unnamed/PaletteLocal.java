/*
 * Aliases the colour-scheme composition local, so reads through either name hit the same key.
 */
package unnamed;

/** The colour-scheme local under the name some screens use (same object as {@link ThemeLocals#colorScheme}). */
public final class PaletteLocal {
    public static final CompositionLocal key = ThemeLocals.colorScheme;

    private PaletteLocal() {
    }
}
