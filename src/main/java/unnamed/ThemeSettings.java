/*
 * Groups a theme, its variables and flat section settings; all three are stored as given.
 */
package unnamed;

import java.util.Map;

/** Mermaid front matter settings: the theme, its theme variables, and "section.key" settings (gantt, timeline, ...). */
public class ThemeSettings {
    public final MermaidTheme theme;
    public final ThemeConfig themeConfig;
    public final Map config;

    public ThemeSettings(MermaidTheme theme, ThemeConfig themeConfig, Map config) {
        this.theme = theme;
        this.themeConfig = themeConfig;
        this.config = config;
    }

    /** The app's current dark-mode choice (a {@link DarkMode}), read by the screens (added by screens). */
    public static final SnapshotMutableState themeMode = StateFactory.mutableStateOf(DarkMode.stored());
}
