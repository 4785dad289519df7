/*
 * Compares holders by the request's value and the loader's identity.
 */
package unnamed;

/** What an async image shows (an image loader's AsyncImageState): the request (model) and the loader (null: the context's). */
public class ImageRequestHolder {
    public final Object request;
    public final ImageLoaderRef loader;

    public ImageRequestHolder(Object request, ImageLoaderRef loader) {
        this.request = request;
        this.loader = loader;
    }

    @Override
    public boolean equals(Object other) {
        // The loader is compared by identity, so loaders from separate ImageLoaderRef.current
        // calls differ even for one context; hashCode uses only the request, which keeps it
        // consistent with equals.
        return other instanceof ImageRequestHolder && java.util.Objects.equals(request, ((ImageRequestHolder) other).request)
                && loader == ((ImageRequestHolder) other).loader;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(request);
    }
}
