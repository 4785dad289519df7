package unnamed;

/** A newer app version under its short name; the objects are {@link AppUpdateInfo}s (UpdateInfo). */
public interface dp5 {
}
