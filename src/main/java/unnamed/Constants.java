/*
 * Picks the allowed bitmap configs once, at class initialisation, from the running Android
 * version.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

/** Image-loading constants: configs = the bitmap configs a transformation may produce. */
public final class Constants {
    /**
     * RGBA_F16 only exists from API 26, so older devices get ARGB_8888 alone.
     */
    public static final Bitmap.Config[] configs = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[] {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[] {Bitmap.Config.ARGB_8888};

    private Constants() {
    }
}
