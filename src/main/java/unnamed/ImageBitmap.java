/*
 * Wraps a Bitmap and forwards size queries and prepareToDraw to it.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * An image (Compose's ImageBitmap) over an android Bitmap. Only its size matters here: nothing is
 * painted into or from it beyond what callers do themselves.
 */
public final class ImageBitmap {
    public final Bitmap bitmap;

    public ImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** A new ARGB image of the given size. */
    public static ImageBitmap create(int width, int height) {
        // Each side is clamped to at least 1 because Bitmap.createBitmap rejects sizes of zero or
        // less; for example, create(0, 40) gives a 1 x 40 image.
        return new ImageBitmap(Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888));
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public void prepareToDraw() {
        bitmap.prepareToDraw();
    }

    @Override
    public String toString() {
        return "ImageBitmap(" + getWidth() + " x " + getHeight() + ")";
    }
}
