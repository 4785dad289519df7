/*
 * Aliases the colour-scheme local; providing either name provides both.
 */
package unnamed;

/** The colour-scheme local under the name some screens use (same object as {@link ThemeLocals#colorScheme}). */
public final class ThemeHolder {
    public static final CompositionLocal LOCAL_COLORS = ThemeLocals.colorScheme;

    private ThemeHolder() {
    }
}
