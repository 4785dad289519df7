/*
 * Dismisses a popup when one tracked activity pauses or is destroyed, by listening to activity
 * lifecycle callbacks. The `activity` and `popup` fields are set from outside; callbacks for any
 * other activity are ignored. On destroy it also detaches itself and clears `activity`.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

public final class ActivityPopupDismisser implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Application application;
    public PopupHandle popup;

    /**
     * Clears the popup first, so a later pause can no longer dismiss it. Returns early if no
     * activity is tracked.
     */
    public final void unregister() {
        this.popup = null;
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        // From API 29 the callbacks are removed from the activity itself; older levels only
        // support removal through the owning application.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.unregisterActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // Identity comparison: only the exact tracked instance triggers dismissal.
        if (this.activity != activity) {
            return;
        }
        PopupHandle popupHandle = this.popup;
        if (popupHandle != null) {
            popupHandle.dismiss();
        }
        // `unregister` reads `activity`, so `activity` must stay set until after this call.
        unregister();
        this.activity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        // Pausing dismisses the popup but keeps the registration and the reference, so the same
        // popup can be dismissed again on destroy.
        if (this.activity != activity) {
            return;
        }
        PopupHandle popupHandle = this.popup;
        if (popupHandle != null) {
            popupHandle.dismiss();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
