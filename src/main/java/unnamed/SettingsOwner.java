/*
 * A plain mutable holder; source is null until it is first set.
 */
package unnamed;

/** Holds the current {@link SettingsSource}; a {@link SettingsUpdateTask} replaces it on every run. */
public class SettingsOwner {
    public SettingsSource source;
}
