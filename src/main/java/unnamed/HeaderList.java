/*
 * Read-only view over an OkHttp header set: every method forwards to the wrapped headers, so
 * positions run from 0 to size() - 1 and name(i) pairs with value(i).
 */
package unnamed;

import okhttp3.Headers;

/** HTTP headers under the name RankUtil's cache helper uses (okhttp3.Headers does the work). */
public final class HeaderList {
    /**
     * Public and final; the constructor stores the given object itself, so callers reach the same
     * OkHttp instance.
     */
    public final Headers headers;

    public HeaderList(Headers headers) {
        this.headers = headers;
    }

    public int size() {
        return headers.size();
    }

    public String name(int index) {
        return headers.name(index);
    }

    public String value(int index) {
        return headers.value(index);
    }

    /** The last value of name (case-insensitive), or null. */
    public String get(String name) {
        return headers.get(name);
    }

    @Override
    public String toString() {
        // Delegates, so the text is OkHttp's own header rendering.
        return headers.toString();
    }
}
