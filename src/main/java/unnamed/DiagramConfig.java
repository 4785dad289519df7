/*
 * Holds no settings of its own; it is an empty object that the stream state and diagnostics can
 * point to.
 */
package unnamed;

/**
 * A diagram's configuration as given in its source (front matter / init directive). The Mermaid
 * stream state and the diagnostic builder keep a reference; the settings themselves are read
 * through {@link ThemeSettings} and {@link ThemeConfig}.
 */
public class DiagramConfig {
    public DiagramConfig() {
    }
}
