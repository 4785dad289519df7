package unnamed;

/**
 * An HTTP response. For OkHttp calls it carries the real {@code okhttp3.Response} in {@link #raw}
 * (what {@link Interceptor.Chain#proceed} returns and what an {@link Interceptor} hands back to
 * OkHttp).
 */
public class Response {
    public okhttp3.Response raw;

    public Response(okhttp3.Response raw) {
        this.raw = raw;
    }

    @Override
    public String toString() {
        return String.valueOf(this.raw);
    }
}
