/*
 * Passes each call on to OkHttp's Http2Writer; an IOException from the writer propagates to the
 * caller unchanged.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;

/** Writes HTTP/2 frames for a {@link Connection}; OkHttp's Http2Writer does the encoding. */
public final class FrameWriter {
    public final Http2Writer delegate;

    public FrameWriter(Http2Writer delegate) {
        this.delegate = delegate;
    }

    /** RST_STREAM for streamId. */
    public void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        this.delegate.rstStream(streamId, errorCode);
    }

    /** RST_STREAM for streamId, with the code given under its other name. */
    public void resetStream(int streamId, ResetCode errorCode) throws IOException {
        // ResetCode carries an ErrorCode in its errorCode field, so both reset methods write the
        // same RST_STREAM frame.
        this.delegate.rstStream(streamId, errorCode.errorCode);
    }

    /** PING carrying payload1 and payload2; ack marks a reply to the peer's ping. */
    public void sendPing(int payload1, int payload2, boolean ack) throws IOException {
        // Http2Writer.ping takes ack first, so the arguments are reordered here; both payloads
        // pass through unchanged.
        this.delegate.ping(ack, payload1, payload2);
    }
}
