/*
 * Pairs the raw OkHttp response with its converted body. toString shows only the raw response,
 * never the body.
 */
package unnamed;

/** The outcome of an {@link ApiCall}: the OkHttp response and the body converted from it. */
public final class ApiResponse {
    public final okhttp3.Response raw;
    public final Object body;

    public ApiResponse(okhttp3.Response raw, Object body) {
        this.raw = raw;
        this.body = body;
    }

    @Override
    public String toString() {
        return this.raw.toString();
    }
}
