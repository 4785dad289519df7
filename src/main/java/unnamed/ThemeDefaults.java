/*
 * Maps a diagram theme to its default colour style.
 */
package unnamed;

/** The default diagram colours of a theme. */
public final class ThemeDefaults {
    private ThemeDefaults() {
    }

    /** The default style (background, fill, stroke, text, edge, cluster colours) of theme. */
    public static DefaultStyle defaultsOf(DiagramTheme theme) {
        // Defers to DefaultStyle.of.
        return DefaultStyle.of(theme);
    }
}
