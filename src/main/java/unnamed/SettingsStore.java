package unnamed;

/** The settings a {@link SettingsTarget} is given by a {@link SettingsUpdateTask}. */
public interface SettingsStore {
}
