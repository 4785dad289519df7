/*
 * Wraps one response source from either of two paths. The OkHttp constructor fills raw and the
 * URL-connection constructor fills connection, leaving the other field null.
 */
package unnamed;

/**
 * An HTTP response. For OkHttp calls it carries the real {@code okhttp3.Response} in {@link #raw}
 * (what {@link Interceptor.Chain#proceed} returns and what an {@link Interceptor} hands back to
 * OkHttp).
 */
public class Response {
    /**
     * Null for a response built from a URL connection. toString prints only this field.
     */
    public okhttp3.Response raw;

    public Response(okhttp3.Response raw) {
        this.raw = raw;
    }

    @Override
    public String toString() {
        return String.valueOf(this.raw);
    }

    // ---- Downloader role (FileDownloader's connection wrapper; added by md) ----
    /** The URL connection of a download request (downloader role). */
    public java.net.URLConnection connection;

    public Response(java.net.URLConnection connection) {
        this.connection = connection;
    }

    /** The HTTP status code: of the OkHttp response, else of the URL connection (0 when it has none). */
    public int code() throws java.io.IOException {
        // raw takes precedence when both fields are set. A plain, non-HTTP URLConnection gives 0.
        // getResponseCode may block and throw IOException.
        if (raw != null) {
            return raw.code();
        }
        return connection instanceof java.net.HttpURLConnection ? ((java.net.HttpURLConnection) connection).getResponseCode() : 0;
    }

    /** Releases the response (closes the OkHttp response, disconnects the URL connection). */
    public void close() {
        // Both fields are checked separately, so closing works whichever constructor built the
        // response. A non-HTTP connection is left as it is.
        if (raw != null) {
            raw.close();
        }
        if (connection instanceof java.net.HttpURLConnection) {
            ((java.net.HttpURLConnection) connection).disconnect();
        }
    }
}
