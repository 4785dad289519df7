/*
 * Callers read the chosen mode's position through ordinal.
 */
package unnamed;

/** The dark-mode setting under this name; the values are {@link DarkMode}s. */
public interface SettingsMode {
    int ordinal();
}
