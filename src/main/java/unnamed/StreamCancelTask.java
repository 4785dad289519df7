/*
 * Cancels one stream of a multiplexed connection when run. It discards byteCount bytes from the
 * source and writes a reset frame with the CANCEL code for the stream id. It then removes the
 * stream from the connection's stream map while holding the connection's monitor.
 */
package unnamed;

import java.io.IOException;

public final class StreamCancelTask implements Provider {

    public final int streamId;
    public final int byteCount;
    public final MuxConnection connection;
    public final ByteSource source;

    public StreamCancelTask(
            MuxConnection connection,
            int streamId,
            ByteSource source,
            int byteCount,
            boolean flag) {
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public final Object execute() {
        MuxConnection connection = this.connection;
        int streamId = this.streamId;
        ByteSource source = this.source;
        int byteCount = this.byteCount;
        try {
            // A null frameSink throws NullPointerException, which the IOException handler below
            // does not catch.
            connection.frameSink.getClass();
            source.skip((long) byteCount);
            connection.writer.resetStream(streamId, ResetCode.CANCEL);
            // The map update happens under the connection's monitor, the same object the map
            // belongs to.
            synchronized (connection) {
                connection.streams.remove(Integer.valueOf(streamId));
            }
        } catch (IOException unused) {
            // Failures while discarding the data are ignored.
        }
        return UnitValue.INSTANCE;
    }
}
