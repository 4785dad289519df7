/*
 * Adds only a constructor that passes the four edges straight to RectF, so it behaves as a plain
 * RectF.
 */
package unnamed;

import android.graphics.RectF;

/** A platform RectF made from a rectangle's edges (Compose's Rect.toAndroidRectF) under the name some files use. */
public class RectCopy extends RectF {
    public RectCopy(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
