/*
 * An immutable holder pairing parsed ThemeSettings with a diagnostics list.
 */
package unnamed;

import java.util.List;

/** Front matter read into settings, with the warnings reading it gave. */
public class ConfigResult {
    public final ThemeSettings settings;
    /**
     * The list is stored as given, not copied.
     */
    public final List diagnostics;

    public ConfigResult(ThemeSettings settings, List diagnostics) {
        this.settings = settings;
        this.diagnostics = diagnostics;
    }
}
