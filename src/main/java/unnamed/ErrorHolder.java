/*
 * Adapts a ByteBuffer-based source to an okio Source. It records the exception a read throws
 * before rethrowing it, so the failure reaches both the caller and any later check of error.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * An okio Source over a BufferSource that keeps the exception a read failed with (Coil's
 * ExceptionCatchingSource): BitmapFactory swallows stream errors, so the decoder checks error
 * after each pass.
 */
public final class ErrorHolder implements Source {
    public final BufferSource delegate;
    public Exception error;

    public ErrorHolder(BufferSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            // At most 8192 bytes are read per call, whatever byteCount asks for; a larger request
            // is served over several calls.
            ByteBuffer chunk = ByteBuffer.allocate((int) Math.min(byteCount, 8192L));
            int read = delegate.read(chunk);
            if (read <= 0) {
                // A delegate read of zero returns 0, and a negative one is reported as -1, okio's
                // end of stream.
                return read == 0 ? 0 : -1;
            }
            // flip makes the bytes just written readable from position 0, so sink receives exactly
            // the bytes read.
            chunk.flip();
            sink.write(chunk);
            return read;
        } catch (Exception e) {
            error = e;
            throw e;
        }
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
