/*
 * Immutable record of one successful image request, built once and then only read.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A request that succeeded (Coil's SuccessResult): the image, where it came from, its cache keys, whether it was sampled down and whether the placeholder was cached. */
public final class BitmapResult {
    public final Drawable drawable;
    public final ImageRequest request;
    public final ImageDataSource dataSource;
    /**
     * Two separate cache keys: the memory one is a typed key, the disk one a plain String.
     */
    public final MemoryCacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public BitmapResult(Drawable drawable, ImageRequest request, ImageDataSource dataSource, MemoryCacheKey memoryCacheKey, String diskCacheKey,
            boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }
}
