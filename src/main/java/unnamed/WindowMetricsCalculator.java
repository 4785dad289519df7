/*
 * Reads window bounds and display scale from WindowManager metrics. It has two independent
 * instances with the same behavior.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import com.gz91.ai.MainActivity;

import java.util.Objects;

public final class WindowMetricsCalculator implements WindowMetricsSource, MetricsListener {
    public static final WindowMetricsCalculator INSTANCE = new WindowMetricsCalculator();
    public static final WindowMetricsCalculator ALT_INSTANCE = new WindowMetricsCalculator();

    @Override
    public WindowMetrics computeWindowMetrics(MainActivity activity, ScaleMeasurer scaleMeasurer) {
        scaleMeasurer.getClass();
        DEFAULT.getClass();
        // Maximum bounds come from the shared MetricsHelper, and the scale comes from the given
        // ScaleMeasurer.
        Rect bounds = MetricsHelper.get().maximumBounds(activity);
        WindowBounds windowbounds = new WindowBounds(bounds);
        float measuredScale = scaleMeasurer.measureScale(activity);
        return new WindowMetrics(windowbounds, measuredScale);
    }

    @Override
    public Rect getCurrentBounds(Activity activity) {
        // Current bounds reflect the window as it is now, while getMaximumBounds returns the
        // largest bounds the window could take.
        Rect result = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        result.getClass();
        return result;
    }

    @Override
    public Rect getMaximumBounds(MainActivity activity) {
        Rect result = activity.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds();
        result.getClass();
        return result;
    }

    @Override
    public WindowMetrics computeCurrentMetrics(ContextWrapper context, ScaleMeasurer scaleMeasurer) {
        scaleMeasurer.getClass();
        WindowManager wm = context.getSystemService(WindowManager.class);
        // This method takes the scale from the display density; scaleMeasurer is only null-checked
        // and never called.
        float scale = context.getResources().getDisplayMetrics().density;
        Rect bounds = wm.getCurrentWindowMetrics().getBounds();
        return new WindowMetrics(Objects.requireNonNull(bounds), scale);
    }
}
