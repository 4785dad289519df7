/*
 * Exposes the Markdown-theme local and builds its default value.
 */
package unnamed;

/** The Markdown theme's CompositionLocal (the same object as ThemeLocals.markdownTheme) and its default. */
public final class ThemeLocal {
    public static final CompositionLocal THEME = ThemeLocals.markdownTheme;

    private ThemeLocal() {
    }

    /** The built-in Markdown theme (every default flag set). */
    public static MarkdownTheme defaultTheme() {
        // Builds a new theme on each call. ThemeLocals calls this method by reflection, so
        // renaming it, adding parameters or making it non-public fails only at runtime.
        return new MarkdownTheme(null, null, null, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, null,
                0L, 0L, 0L, null, -1, -1);
    }
}
