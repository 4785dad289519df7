package unnamed;

/**
 * The name covers more than one thing in this code. Here: an HTTP request (URL, method, headers,
 * body) as the interceptors and the socket code read it, built from a {@link PermissionRequest}
 * and turned into the real {@code okhttp3.Request} by {@link #toOkHttp()}.
 */
public class DiagramPipeline {
    // HTTP request
    public HttpRequest httpRequest;
    public String method;
    public okhttp3.Headers headers;
    public RequestBody body;
    /** The OkHttp request this one was read from, if any; its tags carry over on the way back. */
    public okhttp3.Request source;

    public DiagramPipeline(PermissionRequest builder) {
        if (builder.target == null) {
            throw new IllegalStateException("url == null");
        }
        this.httpRequest = builder.target;
        this.method = builder.method;
        this.headers = builder.headers.build();
        this.body = builder.body;
        this.source = builder.source;
    }

    /** Reads an OkHttp request; a FormBody or MultipartBody body keeps its fields readable. */
    public static DiagramPipeline from(okhttp3.Request request) {
        PermissionRequest builder = new PermissionRequest(request);
        return new DiagramPipeline(builder);
    }

    public PermissionRequest newBuilder() {
        return new PermissionRequest(this);
    }

    /** Builds the OkHttp request; OkHttp checks that method and body fit together. */
    public okhttp3.Request toOkHttp() {
        okhttp3.Request.Builder builder = this.source != null ? this.source.newBuilder() : new okhttp3.Request.Builder();
        builder.url(this.httpRequest.url);
        builder.headers(this.headers);
        builder.method(this.method, this.body != null ? this.body.toOkHttp() : null);
        return builder.build();
    }

    @Override
    public String toString() {
        return "Request{method=" + this.method + ", url=" + this.httpRequest + "}";
    }
}
