/*
 * Keeps the three parts of a failed image load together, unchanged: the image to show on error
 * (which may be null), the request that failed and what it threw.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A request that failed (Coil's ErrorResult): the error image (or null), the request and the cause. */
public final class ImageErrorResult {
    public final Drawable drawable;
    public final ImageRequest request;
    public final Throwable throwable;

    public ImageErrorResult(Drawable drawable, ImageRequest request, Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }
}
