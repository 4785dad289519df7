/*
 * Adapts three abstract hooks to OkHttp's ResponseBody API, so subclasses implement only a, c and
 * f. The three overrides are final, so OkHttp always reads length, type and bytes through those
 * hooks.
 */
package unnamed;

/**
 * An HTTP response body; also a real {@code okhttp3.ResponseBody}. Subclasses give the length
 * ({@link #a}, -1 if unknown), the media type ({@link #c}, or null) and the byte source
 * ({@link #f}); fc4 is another name for this class.
 */
public abstract class ResponsePayload extends okhttp3.ResponseBody {

    public abstract long a();

    public abstract iw2 c();

    public abstract wz f();

    @Override
    public final long contentLength() {
        return a();
    }

    @Override
    public final okhttp3.MediaType contentType() {
        // A null from c() passes through as a null MediaType. Otherwise the wrapper's mediaType
        // field is returned.
        iw2 type = c();
        return type != null ? type.mediaType : null;
    }

    @Override
    public final okio.BufferedSource source() {
        return f().source();
    }
}
