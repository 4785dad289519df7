/*
 * Immutable request pairing loadable data with the source of its target size. Equality compares
 * data by value and the size source by identity.
 */
package unnamed;

/**
 * An image request (what the async image composables load): its data (URL, Uri, file, resource id
 * ...) and where its target size comes from. Made by AsyncPainters.rememberPainter (also fn5.b,
 * which names it lw1).
 */
public class AsyncPainter {
    public final Object data;
    public final ImageSizeSource sizeResolver;

    public AsyncPainter(Object data, ImageSizeSource sizeResolver) {
        this.data = data;
        this.sizeResolver = sizeResolver;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AsyncPainter && java.util.Objects.equals(data, ((AsyncPainter) other).data)
                && sizeResolver == ((AsyncPainter) other).sizeResolver;
    }

    @Override
    public int hashCode() {
        // Hashes only data. Equal requests always share equal data, so this agrees with equals,
        // while requests that differ only in size source collide.
        return java.util.Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "ImageRequest(" + data + ")";
    }
}
