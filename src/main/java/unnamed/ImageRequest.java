/*
 * Describes one image load as a mutable set of settings: only the context and the data are fixed.
 * Every other field starts at a default: all policies enabled, hardware allowed, RGB565 off, FIT
 * precision, no transformations, and empty headers, tags and parameters. Callers change fields
 * before the request runs, and nothing here checks them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;

/**
 * What to load and how (Coil's ImageRequest) as the loader's memory cache and options read it:
 * the data, the cache policies, the bitmap config and the allowances, the transformations, the
 * scale, the headers, tags and parameters, and the logger. Made for data with the defaults; the
 * fields may be set before the request is run.
 */
public final class ImageRequest {
    public final Context context;
    public final Object data;
    public Logger logger = Defaults.logger;
    public CachePolicy memoryCachePolicy = CachePolicy.ENABLED;
    public CachePolicy diskCachePolicy = CachePolicy.ENABLED;
    public CachePolicy networkCachePolicy = CachePolicy.ENABLED;
    public Bitmap.Config bitmapConfig = Defaults.settings;
    public boolean allowHardware = true;
    public boolean allowRgb565 = false;
    public boolean premultipliedAlpha = true;
    public boolean allowInexactSize = true;
    public Precision precision = Precision.FIT;
    public List transformations = Collections.emptyList();
    public Headers headers = new Headers(okhttp3.Headers.of());
    public Tags tags = Tags.EMPTY;
    public Parameters parameters = Parameters.EMPTY;

    public ImageRequest(Context context, Object data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public String toString() {
        // Shows only the data, so requests with the same data but different settings print alike.
        return "ImageRequest(" + data + ')';
    }
}
