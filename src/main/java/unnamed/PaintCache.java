/*
 * Holds one shared Paint with bitmap filtering on, created once when the class loads.
 */
package unnamed;

import android.graphics.Paint;

/** The paint transformed bitmaps are drawn with (bitmap filtering on). */
public final class PaintCache {
    public static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private PaintCache() {
    }
}
