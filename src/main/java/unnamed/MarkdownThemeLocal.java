/*
 * Gives two more static names for ThemeLocal.THEME, so code reading key or local gets that exact
 * local object.
 */
package unnamed;

/** The Markdown theme's local under the name some screens use (same object as {@link ThemeLocal#THEME}). */
public final class MarkdownThemeLocal {
    public static final CompositionLocal key = ThemeLocal.THEME;
    /** The same local under the name UtilityHelpers.kt reads. (uh3) */
    public static final CompositionLocal local = ThemeLocal.THEME;

    private MarkdownThemeLocal() {
    }
}
