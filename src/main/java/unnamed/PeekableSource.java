/*
 * Buffers an ErrorHolder source through okio and lets callers read ahead through peek, or read
 * through an InputStream over the same buffer.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;

/** A buffered okio source that can be peeked (read ahead without consuming), over an ErrorHolder. */
public final class PeekableSource implements Closeable {
    public final BufferedSource buffered;

    public PeekableSource(ErrorHolder source) {
        this(Okio.buffer(source));
    }

    private PeekableSource(BufferedSource buffered) {
        this.buffered = buffered;
    }

    /** A source reading ahead from the current position; this one keeps its place. */
    public PeekableSource peek() {
        // Reading the returned source consumes nothing here; okio invalidates it once this source
        // is read again or closed.
        return new PeekableSource(buffered.peek());
    }

    public InputStream inputStream() {
        return buffered.inputStream();
    }

    @Override
    public void close() throws IOException {
        buffered.close();
    }
}
