/*
 * Converts a context's configured density dpi into a scale factor by dividing it by the default
 * density, so 480 dpi gives 3.0.
 */
package unnamed;

import android.content.ContextWrapper;
import android.util.DisplayMetrics;

/**
 * The display scale from API 34 on (androidx.window's DensityCompatHelperApi34): the
 * configuration's density dpi over the default density.
 */
public final class Api34ScaleMeasurer implements ScaleMeasurer {
    public static final Api34ScaleMeasurer INSTANCE = new Api34ScaleMeasurer();

    private Api34ScaleMeasurer() {
    }

    @Override
    public float measureScale(ContextWrapper context) {
        // The float cast avoids integer division, so 420 dpi gives 2.625 rather than 2.
        return context.getResources().getConfiguration().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
    }
}
