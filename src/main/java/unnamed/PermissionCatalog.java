/*
 * Defines the two runtime permissions with their user-facing titles and first SDK levels; on SDK
 * 30, for instance, POST_NOTIFICATIONS counts as granted because 30 is below 33.
 */
package unnamed;

import android.Manifest;

/** The runtime permissions the app asks for. */
public final class PermissionCatalog {
    public static final PermissionSpec RECORD_AUDIO = new PermissionSpec(Manifest.permission.RECORD_AUDIO, "麦克风", 23);
    public static final PermissionSpec POST_NOTIFICATIONS = new PermissionSpec(Manifest.permission.POST_NOTIFICATIONS, "通知", 33);

    private PermissionCatalog() {
    }

    /** The permission requestPermission asks for: the microphone (hold-to-talk voice input). */
    public static PermissionSpec defaultPermission() {
        return RECORD_AUDIO;
    }
}
