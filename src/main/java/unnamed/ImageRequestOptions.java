/*
 * Freezes the settings for one load into an immutable value. These are the decode target (config,
 * color space, size, precision, and the inexact-size, RGB565 and premultiplied allowances), the
 * disk cache key, the headers, tags and parameters, and the three cache policies. The constructor
 * sets each final field once, in field order, and neither checks nor copies anything, so a null
 * passes through as is.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

/** The options one load of a request is decoded and cached with (Coil's Options). */
public final class ImageRequestOptions {
    public final Context context;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    public final ImageSize size;
    public final Precision precision;
    public final boolean allowInexactSize;
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;
    public final String diskCacheKey;
    public final Headers headers;
    public final Tags tags;
    public final Parameters parameters;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;

    public ImageRequestOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, ImageSize size, Precision precision,
            boolean allowInexactSize, boolean allowRgb565, boolean premultipliedAlpha, String diskCacheKey, Headers headers, Tags tags,
            Parameters parameters, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        // The size is stored as given; ImageSize.ORIGINAL asks for the image's own size.
        this.size = size;
        this.precision = precision;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.diskCacheKey = diskCacheKey;
        this.headers = headers;
        this.tags = tags;
        this.parameters = parameters;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }
}
