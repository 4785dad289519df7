/*
 * Holds one offered app version. fromJson builds it from the backend's JSON and toJson writes it
 * back, and SERIALIZER connects both to kotlinx.serialization through JsonModelSerializer.
 * Instances never change: withFilePath records the downloaded file by making a copy.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * A newer app version the backend offers (api.md: POST api/app/version): its code and name, the
 * release notes, updateMode (1: the update is required), the APK's download URL; and, once
 * downloaded, the local file (filePath, also apkPath).
 */
public final class UpdateInfo extends AppUpdateInfo {
    public final long versionCode;
    public final String versionName;
    public final String releaseNotes;
    public final int updateMode;
    public final String downloadUrl;
    public final String filePath;
    public final String apkPath;

    /**
     * Null strings become empty, so the name, notes and URL are never null. filePath alone may
     * stay null, which is the case for every value fromJson builds.
     */
    public UpdateInfo(long versionCode, String versionName, String releaseNotes, int updateMode, String downloadUrl, String filePath) {
        // The superclass receives the raw arguments, before the null-to-empty replacement below.
        super(versionName, releaseNotes, updateMode);
        this.versionCode = versionCode;
        this.versionName = versionName != null ? versionName : "";
        this.releaseNotes = releaseNotes != null ? releaseNotes : "";
        this.updateMode = updateMode;
        this.downloadUrl = downloadUrl != null ? downloadUrl : "";
        this.filePath = filePath;
        this.apkPath = filePath;
    }

    /** info with the downloaded file at path. */
    public static UpdateInfo withFilePath(UpdateInfo info, String path) {
        return new UpdateInfo(info.versionCode, info.versionName, info.releaseNotes, info.updateMode, info.downloadUrl, path);
    }

    public static UpdateInfo fromJson(JsonObject o) {
        // Missing fields default to versionCode 0, updateMode 0 and empty strings. filePath is
        // always null here because the JSON carries no local path.
        return new UpdateInfo(JsonFields.num(o, "versionCode", 0L), JsonFields.str(o, "versionName", ""),
                JsonFields.str(o, "releaseNotes", ""), JsonFields.integer(o, "updateMode", 0),
                JsonFields.str(o, "downloadUrl", ""), null);
    }

    public JsonObject toJson() {
        // filePath is not written, so a round trip through SERIALIZER drops the local file path.
        return JsonFields.object("versionCode", versionCode, "versionName", versionName, "releaseNotes", releaseNotes,
                "updateMode", updateMode, "downloadUrl", downloadUrl);
    }

    public static final KSerializer<UpdateInfo> SERIALIZER =
            new JsonModelSerializer<>("UpdateInfo", UpdateInfo::toJson, UpdateInfo::fromJson);

    @Override
    public String toString() {
        return "UpdateInfo(versionCode=" + versionCode + ", versionName=" + versionName + ", updateMode=" + updateMode
                + ", downloadUrl=" + downloadUrl + ", filePath=" + filePath + ")";
    }
}
