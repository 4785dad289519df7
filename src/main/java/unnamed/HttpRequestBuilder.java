/*
 * Wraps an okhttp URL builder so query parameters can be added in a chain; build turns the result
 * back into an HttpRequest, whose pairs list is worked out again from the rebuilt URL.
 */
package unnamed;

/** Builds a changed {@link HttpRequest}; the URL work is done by {@code okhttp3.HttpUrl.Builder}. */
public final class HttpRequestBuilder {
    public final okhttp3.HttpUrl.Builder delegate;

    public HttpRequestBuilder(okhttp3.HttpUrl.Builder delegate) {
        this.delegate = delegate;
    }

    /** Appends a query parameter; name and value are given unencoded and encoded here. */
    public HttpRequestBuilder add(String name, String value) {
        this.delegate.addQueryParameter(name, value);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(this.delegate.build());
    }
}
