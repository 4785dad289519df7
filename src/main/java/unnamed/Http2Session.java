/*
 * Gives the multiplexed connection base an HTTP/2 type and a close method that takes a connection
 * error code, a stream error code and a cause, and passes all three to failConnection unchanged.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okio.BufferedSink;

/** The HTTP/2 connection object; the work is in {@link Connection}. */
public class Http2Session extends MuxConnection {
    /** frameSink is the socket's sink; client tells which side of the connection this is. */
    public Http2Session(BufferedSink frameSink, Closeable socket, boolean client) {
        super(frameSink, socket, client);
    }

    /** Same as {@link #failConnection}. */
    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        failConnection(connectionCode, streamCode, cause);
    }
}
