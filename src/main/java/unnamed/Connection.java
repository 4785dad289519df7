/*
 * Holds an HTTP/2 connection's sink, frame writer, socket and stream table. failConnection takes a
 * snapshot of the table and clears it under the monitor. It then does all the I/O outside the
 * monitor: GOAWAY, closing the streams, the writer, then the socket.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;
import okio.BufferedSink;

/**
 * An HTTP/2 connection, seen from its writing side: the frame writer over the socket's sink, the
 * open streams by id, and failing the whole connection. {@link Http2Session} is the class that is
 * made; {@link MuxConnection} is another name for it.
 */
public abstract class Connection {
    public final BufferedSink frameSink;
    public final FrameWriter writer;
    public final Closeable socket;
    /** Open streams by id; changed only while holding this connection's monitor. */
    public final Map streams = new LinkedHashMap();

    protected Connection(BufferedSink frameSink, Closeable socket, boolean client) {
        this.frameSink = frameSink;
        this.socket = socket;
        // The writer wraps the same sink kept in frameSink.
        this.writer = new FrameWriter(new Http2Writer(frameSink, client));
    }

    /**
     * Ends the connection: GOAWAY with connectionCode, then every open stream is dropped (closed if
     * it can be), then the writer and the socket are closed. Write failures on the way are ignored;
     * the first one is added to cause as suppressed.
     */
    public void failConnection(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        List<Object> open;
        int lastStreamId = 0;
        // Only the snapshot and the clear run under the lock, so slow socket writes below don't
        // block other threads on this monitor. Streams added after this point are not part of this
        // teardown.
        synchronized (this) {
            open = new ArrayList<>(this.streams.values());
            for (Object id : this.streams.keySet()) {
                // GOAWAY carries the highest open stream id; for example ids 1, 3 and 5 give 5,
                // and no open streams give 0.
                lastStreamId = Math.max(lastStreamId, (Integer) id);
            }
            this.streams.clear();
        }
        IOException failure = null;
        try {
            // GOAWAY is sent before anything is closed, so the peer gets it; the debug payload is
            // empty.
            this.writer.delegate.goAway(lastStreamId, connectionCode, new byte[0]);
        } catch (IOException e) {
            failure = e;
        }
        // Streams that aren't Closeable are simply dropped with the table.
        for (Object stream : open) {
            if (stream instanceof Closeable) {
                try {
                    ((Closeable) stream).close();
                } catch (IOException e) {
                    // Only the first failure is kept; later ones are discarded.
                    failure = failure != null ? failure : e;
                }
            }
        }
        try {
            this.writer.delegate.close();
        } catch (IOException e) {
            failure = failure != null ? failure : e;
        }
        try {
            this.socket.close();
        } catch (IOException e) {
            failure = failure != null ? failure : e;
        }
        // cause may be null, and a failure that is cause itself isn't added, since
        // Throwable.addSuppressed rejects self-suppression.
        if (failure != null && cause != null && failure != cause) {
            cause.addSuppressed(failure);
        }
    }
}
