/*
 * Holds static bitmap constants only; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import android.graphics.Bitmap;

/** Bitmap helpers of the image loader (Coil's bitmaps utils). */
public final class Bitmaps {
    /** The configs a transformation can work on (Coil's VALID_TRANSFORMATION_CONFIGS). */
    public static final Bitmap.Config[] SUPPORTED_CONFIGS = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    private Bitmaps() {
    }
}
