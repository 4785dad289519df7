/*
 * Copies an OkHttp response's send and receive times, TLS handshake and headers into final fields
 * at construction, with the headers wrapped in this program's Headers type.
 */
package unnamed;

/**
 * A network response as the image disk cache records it (OkHttp's Response): when the request was
 * sent and the response received (ms), its TLS handshake (null for plain HTTP) and its headers.
 */
public final class CacheEntry {
    public final long sentAtMillis;
    public final long receivedAtMillis;
    public final okhttp3.Handshake handshake;
    public final Headers headers;

    public CacheEntry(okhttp3.Response response) {
        this.sentAtMillis = response.sentRequestAtMillis();
        this.receivedAtMillis = response.receivedResponseAtMillis();
        this.handshake = response.handshake();
        this.headers = new Headers(response.headers());
    }
}
