/*
 * Gives a scale factor for the supplied Android context.
 */
package unnamed;

import android.content.ContextWrapper;

public interface ScaleMeasurer {
    public abstract float measureScale(ContextWrapper context);
}
