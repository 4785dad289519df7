/*
 * Pairs a cached bitmap with its map of extras.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Map;

/** A bitmap in the memory cache and its extras ("coil#is_sampled", "coil#disk_cache_key" ...) (Coil's MemoryCache.Value). */
public final class ImageResult {
    public final Bitmap bitmap;
    public final Map extras;

    public ImageResult(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        // A null extras becomes the shared empty map, so readers never need a null check; that map
        // can't be written to.
        this.extras = extras != null ? extras : Collections.emptyMap();
    }
}
