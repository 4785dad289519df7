/*
 * Wraps one activity action as a Kotlin no-argument function, so it can be handed to any code that
 * takes a Function0. Invoking it opens the system app-details settings screen for this app's own
 * package.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An action on an activity, by kind: 11 opens the app's details page in the system settings (the last way to grant a permission). */
@SuppressWarnings("rawtypes")
public final class ActivityLambda implements Function0 {
    public final int kind;
    public final Activity activity;

    public ActivityLambda(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Only kind 11 has an action; any other kind throws instead of silently doing nothing.
        if (kind != 11) {
            throw new IllegalStateException("ActivityLambda kind " + kind);
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            ErrorCallback.showError("无法打开设置页面");
        }
        return Unit.INSTANCE;
    }
}
