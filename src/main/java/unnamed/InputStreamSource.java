/*
 * Adapts a java.io.InputStream to ByteSource by reading straight into the tail segment of a
 * Buffer, checking the Timeout before each read. close closes the stream. Checked exceptions from
 * the stream leave read unwrapped through sneakyThrow, even though read declares none.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okio.Segment;
import okio.SegmentPool;
import okio.Timeout;

public final class InputStreamSource implements ByteSource {

    public final InputStream input;

    public final Timeout timeout;

    public InputStreamSource(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) {
        try {
            // A zero count returns 0 before the timeout is checked. A negative count goes to
            // Checks.fail.
            if (byteCount == 0L) {
                return 0L;
            }
            if (byteCount >= 0L) {
                try {
                    this.timeout.throwIfReached();
                    Segment tail = buffer.writableSegment(1);
                    // At most one segment's free space is filled per call. With tail.limit 8000
                    // and byteCount 1000, only 192 bytes are requested.
                    int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                    int read = this.input.read(tail.data, tail.limit, maxToCopy);
                    if (read == -1) {
                        // At end of stream, a tail segment that holds no data is unlinked from the
                        // buffer and returned to the pool, so the buffer does not keep an empty
                        // segment; -1 is returned.
                        if (tail.pos == tail.limit) {
                            buffer.head = tail.pop();
                            SegmentPool.recycle(tail);
                        }
                        return -1L;
                    }
                    // The limit and the buffer's size both grow by the count actually read, which
                    // may be less than requested.
                    tail.limit += read;
                    long size = buffer.size;
                    long count = read;
                    buffer.size = size + count;
                    return count;
                } catch (AssertionError e) {
                    // An AssertionError that isIoFailure accepts is rethrown as an IOException;
                    // any other assertion error passes through unchanged.
                    if (AssertionUtil.isIoFailure(e)) {
                        throw new IOException(e);
                    }
                    throw e;
                }
            }
            Checks.fail(StringConcat.withPrefix(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "source(" + this.input + ")";
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
