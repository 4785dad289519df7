/*
 * Keeps the loader's memory cache behind a kotlin Lazy, so the cache is built only when first
 * read, beside the component set passed in.
 */
package unnamed;

/** The image loader's shared parts (Coil's RealImageLoader options): its memory cache (made on first use) and its components. */
public final class ImageKeyHolder {
    public final kotlin.Lazy memoryCache;
    public final ImageComponents components;

    public ImageKeyHolder(kotlin.Lazy memoryCache, ImageComponents components) {
        this.memoryCache = memoryCache;
        this.components = components;
    }
}
