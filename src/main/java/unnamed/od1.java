/*
 * A byte source over one shared file. Each read seeks to this source's own saved position, fills
 * the sink's tail segment under the handle's monitor, and then advances that position. close gives
 * back one reference.
 */
package unnamed;

import java.io.IOException;

import okio.Segment;
import okio.SegmentPool;
import okio.Timeout;

/**
 * Reads a {@link LockedRandomAccessFile} from a position onwards. Each read seeks and reads while
 * holding the file's monitor, so several of these can share one file. Closing gives back the
 * reference taken by {@link LockedRandomAccessFile#openRegion}; the last one closes the file once
 * the handle itself is closed.
 */
public final class od1 implements ByteSource {
    public final LockedRandomAccessFile handle;
    public long position;
    public boolean closed;

    public od1(LockedRandomAccessFile handle, long position) {
        this.handle = handle;
        this.position = position;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (byteCount == 0L) {
            return 0L;
        }
        Segment tail = sink.writableSegment(1);
        // Reads at most the free space in the tail segment: a tail with limit 8000 out of 8192
        // reads at most 192 bytes, even when more are asked for.
        int toRead = (int) Math.min(byteCount, (long) (Segment.SIZE - tail.limit));
        int read;
        synchronized (this.handle) {
            // Seek and read stay in one synchronized block so that another source on the same file
            // cannot move the file pointer between them.
            this.handle.file.seek(this.position);
            read = this.handle.file.read(tail.data, tail.limit, toRead);
        }
        if (read == -1) {
            // At end of file, a tail segment that holds no data is unlinked from the sink and
            // returned to the pool, so no empty segment is left behind.
            if (tail.pos == tail.limit) {
                sink.head = tail.pop();
                SegmentPool.recycle(tail);
            }
            return -1L;
        }
        tail.limit += read;
        this.position += read;
        sink.size += read;
        return read;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        this.closed = true;
        LockedRandomAccessFile handle = this.handle;
        handle.lock.lock();
        try {
            handle.refCount--;
            // The file stays open while other references remain or the handle is still open; once
            // the last one goes, the file is closed outside the lock but under the monitor.
            if (handle.refCount != 0 || !handle.closed) {
                return;
            }
        } finally {
            handle.lock.unlock();
        }
        synchronized (handle) {
            handle.file.close();
        }
    }
}
