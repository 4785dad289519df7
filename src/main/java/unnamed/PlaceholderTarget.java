/*
 * Declares the single callback a loader uses to show or clear a placeholder.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** What shows an image while it loads (Coil's Target side): setPlaceholder shows drawable, null clears it. */
public interface PlaceholderTarget {
    void setPlaceholder(Drawable drawable);
}
