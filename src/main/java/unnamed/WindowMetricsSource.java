/*
 * Interface with a shared default: DEFAULT is WindowMetricsCalculator.INSTANCE. The activity
 * method needs the app's MainActivity, while the current-metrics method takes any ContextWrapper.
 */
package unnamed;

import android.content.ContextWrapper;

import com.gz91.ai.MainActivity;

/**
 * Computes window metrics (androidx.window's WindowMetricsCalculator): the metrics of an activity's
 * window (bounds and display scale) and the current metrics of a context's window.
 */
public interface WindowMetricsSource {
    /** The calculator in use (API 30+ window manager metrics). */
    WindowMetricsSource DEFAULT = WindowMetricsCalculator.INSTANCE;

    WindowMetrics computeWindowMetrics(MainActivity activity, ScaleMeasurer scaleMeasurer);

    WindowMetrics computeCurrentMetrics(ContextWrapper context, ScaleMeasurer scaleMeasurer);
}
