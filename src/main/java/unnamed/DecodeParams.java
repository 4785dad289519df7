/*
 * An immutable holder of the settings a decode runs with; every field is public final and set only
 * in the constructor, so a given instance never changes after it is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

/**
 * How an image is decoded (Coil's Options): context, bitmap config, colour space (null: the
 * image's), target size and scale, whether the size may be inexact (allowInexactSize: never scale
 * above 1), whether RGB_565 may be used for JPEG, and whether pixels are premultiplied.
 */
public final class DecodeParams {
    public final Context context;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    public final TargetSize size;
    public final ImageScale scale;
    public final boolean allowInexactSize;
    /**
     * Only a permission: RGB_565 uses half the bytes per pixel of ARGB_8888 but has no alpha,
     * which JPEG images lack anyway.
     */
    public final boolean allowRgb565;
    public final boolean premultiplied;

    public DecodeParams(Context context, Bitmap.Config config, ColorSpace colorSpace, TargetSize size, ImageScale scale,
            boolean allowInexactSize, boolean allowRgb565, boolean premultiplied) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.size = size;
        this.scale = scale;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultiplied = premultiplied;
    }
}
