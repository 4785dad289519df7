/*
 * Mutable settings holder read when a chat WebSocket client is built; the ping interval starts at
 * 0 and each timeout at 10 000 ms.
 */
package unnamed;

/** Settings of a chat WebSocket client, in milliseconds: ping interval, connect, read and write timeouts (0: none). */
public final class WebSocketClientBuilder {
    public int interval;
    public int connectTimeout = 10_000;
    public int readTimeout = 10_000;
    public int writeTimeout = 10_000;

    public WebSocketClientBuilder() {
    }
}
