/*
 * A singleton wrapper that asks an activity's WindowManager for its window metrics and returns
 * their bounds. Both methods use the API 30 WindowMetrics calls, so they need Android 11 or later.
 * The constructor is protected, so subclasses are possible, while get always returns the one
 * shared instance.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.WindowManager;

/** Reads an activity's window bounds from the WindowManager (API 30+ window metrics). */
public class MetricsHelper {
    private static final MetricsHelper INSTANCE = new MetricsHelper();

    protected MetricsHelper() {
    }

    public static MetricsHelper get() {
        return INSTANCE;
    }

    /** The bounds the activity's window has now. */
    public Rect currentBounds(Activity activity) {
        return activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
    }

    /** The largest bounds the activity's window can take. */
    public Rect maximumBounds(Activity activity) {
        return activity.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds();
    }
}
