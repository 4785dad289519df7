/*
 * Adapts a PeekableSource into an InputStream by taking its stream once at construction and
 * forwarding reads, available and close to it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** A PeekableSource read as an InputStream (what BitmapFactory and ExifInterface read). */
public final class SourceStream extends InputStream {
    private final InputStream in;

    public SourceStream(PeekableSource source) {
        this.in = source.inputStream();
    }

    @Override
    public int read() throws IOException {
        return in.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return in.read(b, off, len);
    }

    @Override
    public int available() throws IOException {
        return in.available();
    }

    @Override
    public void close() throws IOException {
        // mark and reset are not forwarded, so markSupported keeps InputStream's default of false.
        in.close();
    }
}
