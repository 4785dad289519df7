/*
 * Pairs a multipart part's headers with its body for use as a config value, and prints as the
 * body.
 */
package unnamed;

/**
 * One part of a multipart body, held as the {@link ScopeConfigPair#config} of its pair: the part's
 * headers (empty when it has none) and its body.
 */
public final class MultipartPart implements ConfigValue {
    public final okhttp3.Headers headers;
    public final RequestBody body;

    public MultipartPart(okhttp3.Headers headers, RequestBody body) {
        // Null headers become an empty Headers, so readers never get null.
        this.headers = headers != null ? headers : okhttp3.Headers.of();
        this.body = body;
    }

    /** The body's text, so the part reads like its body where it is printed. */
    @Override
    public String toString() {
        return this.body.toString();
    }
}
