/*
 * Wraps an OkHttp Headers.Builder when kind is 3 and leaves it null otherwise, so addPair and
 * build apply only to kind 3; addPair returns this builder for chaining, and build wraps OkHttp's
 * result in Headers.
 */
package unnamed;

/**
 * Builders by kind. 3: HTTP headers (OkHttp's Headers.Builder): addPair(name, value) adds a header
 * leniently (value trimmed, non-ASCII kept), build() gives the Headers. Other areas use this name
 * for a list builder; MermaidParserState now casts its diagnostics to DiagnosticSink (diag).
 */
public final class ListBuilder {
    public final int kind;
    private final okhttp3.Headers.Builder headers;

    public ListBuilder(int kind, boolean unused) {
        this.kind = kind;
        this.headers = kind == 3 ? new okhttp3.Headers.Builder() : null;
    }

    /** Kind 3: adds the header name: value. */
    public ListBuilder addPair(String name, String value) {
        // addUnsafeNonAscii accepts non-ASCII characters in the value; only the value is trimmed,
        // and the name goes in as given.
        headers.addUnsafeNonAscii(name, value.trim());
        return this;
    }

    /** Kind 3: the headers added so far. */
    public Headers build() {
        return new Headers(headers.build());
    }
}
