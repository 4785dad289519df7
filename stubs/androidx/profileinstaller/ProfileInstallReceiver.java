// Stands in for androidx.profileinstaller.ProfileInstallReceiver (AndroidX profileinstaller, an AAR).
// This build ships no baseline profile, so an install request is answered with
// RESULT_BASELINE_PROFILE_NOT_FOUND; the other requests need nothing done.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";
    /** ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND. */
    public static final int RESULT_BASELINE_PROFILE_NOT_FOUND = 6;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, such as skip-file or save-profile requests, set no result here, while the
        // library acts on them.
        if (intent != null && ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
            setResultCode(RESULT_BASELINE_PROFILE_NOT_FOUND);
        }
    }
}
