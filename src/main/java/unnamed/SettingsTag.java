package unnamed;

/** The tag a {@link SettingsUpdateTask} is made with (it does not keep it). */
public interface SettingsTag {
}
