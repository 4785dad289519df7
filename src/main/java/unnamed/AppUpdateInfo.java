/*
 * Holds the three update fields as final values; null names or notes become empty strings so
 * readers never see null, while updateMode is kept as given.
 */
package unnamed;

/**
 * A newer app version as the update dialog reads it: its name, release notes and updateMode (1:
 * required, so the dialog offers no close). The backend's UpdateInfo extends it.
 */
public abstract class AppUpdateInfo implements dp5 {
    public final String versionName;
    public final String releaseNotes;
    public final int updateMode;

    protected AppUpdateInfo(String versionName, String releaseNotes, int updateMode) {
        this.versionName = versionName != null ? versionName : "";
        this.releaseNotes = releaseNotes != null ? releaseNotes : "";
        this.updateMode = updateMode;
    }
}
