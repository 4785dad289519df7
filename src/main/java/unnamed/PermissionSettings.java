/*
 * Tries each settings intent in order and stops at the first one that starts; a missing activity
 * or a SecurityException just moves on to the next. If every intent fails, or the list is empty,
 * fallback runs through FnCalls.call. Any options value that is not a Bundle is passed as null.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.util.List;

/** Opens the settings pages where the user can grant a refused permission. */
public final class PermissionSettings {
    private PermissionSettings() {
    }

    /**
     * Starts the first of intents that the device can open (for a result of requestCode); when
     * none can be opened, fallback (a 0-arg function, may be null) runs. options: activity options
     * (a Bundle or null).
     */
    public static void open(Activity activity, Object fallback, List<Intent> intents, int requestCode, Object options) {
        for (Intent intent : intents) {
            try {
                activity.startActivityForResult(intent, requestCode, options instanceof android.os.Bundle ? (android.os.Bundle) options : null);
                return;
            } catch (ActivityNotFoundException | SecurityException e) {
                // try the next page
            }
        }
        if (fallback != null) {
            FnCalls.call(fallback);
        }
    }
}
