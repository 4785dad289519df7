/*
 * Aliases the shared colour-scheme local, so reading either name gives the same provided value.
 */
package unnamed;

/** The colour-scheme local under the name some screens use (same object as {@link ThemeLocals#colorScheme}). */
public final class LocalAppTheme {
    public static final CompositionLocal DEFAULT = ThemeLocals.colorScheme;

    private LocalAppTheme() {
    }
}
