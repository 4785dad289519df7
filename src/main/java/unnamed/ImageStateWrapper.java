/*
 * Exposes a Drawable's intrinsic width and height as the image's size; a drawable without an
 * intrinsic size reports -1 for that side.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable as an image state's image (Coil's Drawable.asImage()): its size is the drawable's. */
public class ImageStateWrapper {
    public final Drawable drawable;

    public ImageStateWrapper(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
