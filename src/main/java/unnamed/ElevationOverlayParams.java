/*
 * Reads elevation overlay settings from the context's theme once, at construction: the enabled
 * flag (default false), the overlay, accent and surface colors, and display density.
 */
package unnamed;

import android.content.Context;

import com.gz91.ai.R;

public final class ElevationOverlayParams {
    /**
     * Math.round(5.1) gives 5.
     */
    public static final int ELEVATION_OFFSET = (int) Math.round(5.1d);
    public final int accentColor;
    public final boolean elevationEnabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayParams(Context context) {
        this.elevationEnabled = b52.z(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = j52.p(R.attr.elevationOverlayColor, context);
        this.accentColor = j52.p(R.attr.elevationOverlayAccentColor, context);
        this.surfaceColor = j52.p(R.attr.colorSurface, context);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
