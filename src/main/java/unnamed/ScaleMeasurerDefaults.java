/*
 * Supplies the display scale factor for a context by reading its resources' display metrics. One
 * shared instance is used.
 */
package unnamed;

import android.content.ContextWrapper;

/** The display scale before API 34 (androidx.window's BaseDensityCompatHelper): the display metrics' density. */
public final class ScaleMeasurerDefaults implements ScaleMeasurer {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ScaleMeasurerDefaults DEFAULT = new ScaleMeasurerDefaults();

    private ScaleMeasurerDefaults() {
    }

    @Override
    public float measureScale(ContextWrapper context) {
        // Reads the density of the display metrics of the context's current resources.
        return context.getResources().getDisplayMetrics().density;
    }
}
