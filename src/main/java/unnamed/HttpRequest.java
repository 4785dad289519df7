/*
 * Wraps an okhttp URL and reads its query once, at construction, into a flat name/value list, so
 * later readers need not parse it again. Equality, hash and text all come from the URL alone.
 * newBuilder starts an HttpRequestBuilder from the URL's own builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A request URL: the real {@code okhttp3.HttpUrl} plus its query as read by the signing code.
 * {@link #pairs} alternates decoded names and values ({@code null} for a name given without a
 * value), and is itself {@code null} when the URL has no query at all.
 */
public final class HttpRequest {
    public final okhttp3.HttpUrl url;
    public final List<String> pairs;

    public HttpRequest(okhttp3.HttpUrl url) {
        this.url = url;
        // A URL with no '?' at all leaves pairs null; an empty query still produces a list.
        if (url.query() == null) {
            this.pairs = null;
        } else {
            int size = url.querySize();
            // Each parameter takes two entries, so the list is sized exactly; repeated names stay
            // as separate pairs, in URL order.
            List<String> list = new ArrayList<>(size * 2);
            for (int i = 0; i < size; i++) {
                list.add(url.queryParameterName(i));
                list.add(url.queryParameterValue(i));
            }
            this.pairs = list;
        }
    }

    public HttpRequestBuilder newBuilder() {
        return new HttpRequestBuilder(this.url.newBuilder());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpRequest && ((HttpRequest) other).url.equals(this.url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return this.url.toString();
    }
}
