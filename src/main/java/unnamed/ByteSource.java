/*
 * Reading contract in which each read call moves up to byteCount bytes into the caller's Buffer;
 * skip is built only on read, so every implementation gets it.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;

import okio.Timeout;

/**
 * A stream of bytes read in chunks into a {@link Buffer} (Okio's Source): read returns the count
 * read, or -1 at the end.
 */
public interface ByteSource extends Closeable {

    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();

    /** Reads and discards byteCount bytes; EOFException if the stream ends first. */
    default void skip(long byteCount) throws IOException {
        Buffer scratch = new Buffer();
        long remaining = byteCount;
        while (remaining > 0L) {
            // Reads at most one segment per call, and a read may return fewer bytes than asked;
            // skip(20000) needs at least three reads, for example 8192, 8192 and 3616.
            long read = read(scratch, Math.min(remaining, (long) okio.Segment.SIZE));
            if (read == -1L) {
                throw new EOFException();
            }
            remaining -= read;
            // Dropping the bytes after each round keeps memory at one segment however large
            // byteCount is.
            scratch.clear();
        }
    }
}
