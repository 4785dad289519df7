/*
 * Holds one MediaTypeFactory as a static constant; the private constructor stops instances being
 * made.
 */
package unnamed;

/**
 * Media types (OkHttp's MediaType companion) under this name: FACTORY is the companion; parsing a
 * Content-Type text is CopyMap.parse. Files that import okhttp3.MediaType get OkHttp's own.
 */
public final class MediaType {
    public static final MediaTypeFactory FACTORY = new MediaTypeFactory();

    private MediaType() {
    }
}
