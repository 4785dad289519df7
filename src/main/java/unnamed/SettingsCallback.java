package unnamed;

/** The callback a {@link SettingsTarget} is given by a {@link SettingsUpdateTask}. */
public interface SettingsCallback {
}
