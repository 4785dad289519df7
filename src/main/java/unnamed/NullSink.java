/*
 * Skipping byteCount bytes drains the source buffer as a real write would, so callers see their
 * data consumed. flush and close do nothing, and the timeout is Timeout.NONE.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/** A sink that discards everything written to it (okio's blackhole sink). */
public final class NullSink implements Sink {
    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
