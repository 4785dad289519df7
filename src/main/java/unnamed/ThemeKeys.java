/*
 * Aliases the colour-scheme local; consuming it yields the whole colour scheme.
 */
package unnamed;

/** The colour-scheme local under the name some screens read it by (same object as {@link ThemeLocals#colorScheme}). */
public final class ThemeKeys {
    public static final CompositionLocal contentColorKey = ThemeLocals.colorScheme;

    private ThemeKeys() {
    }
}
