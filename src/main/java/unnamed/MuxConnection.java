/*
 * Abstract base that adds nothing to Connection; its constructor passes the frame sink, socket and
 * client flag straight up.
 */
package unnamed;

import java.io.Closeable;

import okio.BufferedSink;

/** Another name for the HTTP/2 connection ({@link Connection}, made as {@link Http2Session}). */
public abstract class MuxConnection extends Connection {
    protected MuxConnection(BufferedSink frameSink, Closeable socket, boolean client) {
        super(frameSink, socket, client);
    }
}
