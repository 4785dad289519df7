/*
 * Sets per-connection timeouts and hands the unopened connection to Response.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/** Opens download connections: get(url) is an unconnected URL connection wrapped in a Response (timeouts 15 s connect, 20 s read). */
public class ConnectionFactory {
    public final int connectTimeoutMs;
    public final int readTimeoutMs;

    public ConnectionFactory(int connectTimeoutMs, int readTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }

    public Response get(String url) throws IOException {
        // new URL throws MalformedURLException, which is an IOException, for bad input.
        // openConnection creates the object without connecting, so the timeouts set next apply
        // when it connects later.
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeoutMs);
        connection.setReadTimeout(readTimeoutMs);
        return new Response(connection);
    }
}
