package unnamed;

/** What a {@link SettingsOwner} draws its settings from; a {@link SettingsUpdateTask} sets it on every run. */
public interface SettingsSource {
}
