/*
 * Another alias of the same colour-scheme local, so this field and LocalAppTheme.DEFAULT refer to
 * one object.
 */
package unnamed;

/** The colour-scheme local under the name some screens use (same object as {@link ThemeLocals#colorScheme}). */
public final class LocalColors {
    public static final CompositionLocal COLOR_SCHEME = ThemeLocals.colorScheme;

    private LocalColors() {
    }
}
