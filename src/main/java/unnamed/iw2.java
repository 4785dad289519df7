/*
 * Wraps an OkHttp MediaType so that equality, hashing and text all defer to it, and offers a
 * shared companion instance.
 */
package unnamed;

/** A media type (Content-Type), held as OkHttp's MediaType; {@link vs2#B} parses one. */
public final class iw2 {
    /** The companion object of the media type. */
    public static final h84 e = new h84();

    public final okhttp3.MediaType mediaType;

    public iw2(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public boolean equals(Object other) {
        // Wrappers of equal MediaTypes are equal, so they work interchangeably as map keys.
        return other instanceof iw2 && ((iw2) other).mediaType.equals(this.mediaType);
    }

    @Override
    public int hashCode() {
        return this.mediaType.hashCode();
    }

    @Override
    public String toString() {
        return this.mediaType.toString();
    }
}
