/*
 * Gives window metrics a second type name. Both constructors pass the bounds and density straight
 * to WindowMetrics.
 */
package unnamed;

import android.graphics.Rect;

/** Window metrics under the name DiagramParser's window strategies give back; see {@link WindowMetrics}. */
public class ScaledBounds extends WindowMetrics {
    public ScaledBounds(WindowBounds bounds, float density) {
        super(bounds, density);
    }

    public ScaledBounds(Rect bounds, float density) {
        super(bounds, density);
    }
}
