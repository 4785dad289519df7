/*
 * Keeps bytes in pooled Okio segments linked in a ring, where head.prev is the tail.
 * writableSegment hands out a tail with room, taking a new pooled segment when the ring is empty,
 * the tail is too full or the tail is not owned. clear pops each segment back to the pool and
 * zeroes size. Writers add to size themselves, because neither method counts bytes.
 */
package unnamed;

import okio.Segment;
import okio.SegmentPool;

/**
 * A growable byte buffer made of Okio segments in a circular list from {@link #head}; sources
 * write straight into its tail segment ({@link #writableSegment}) and add to {@link #size}.
 * Segments come from and go back to Okio's SegmentPool.
 */
public class Buffer implements DataBuffer {
    public Segment head;
    public long size;

    public Buffer() {
    }

    /**
     * A buffer with a tail segment ready for at least minimumCapacity bytes (taken from the pool
     * now rather than at the first write); still empty (lr: CacheKey).
     */
    public Buffer(int minimumCapacity) {
        writableSegment(minimumCapacity);
    }

    /** A tail segment with room for at least minimumCapacity bytes, linked in if needed. */
    public Segment writableSegment(int minimumCapacity) {
        // Accepts 1 to Segment.SIZE; a request of 0, or of more than one segment holds, is
        // rejected.
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        if (this.head == null) {
            // The first segment links to itself both ways, forming a one-element ring.
            Segment result = SegmentPool.take();
            this.head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        Segment tail = this.head.prev;
        // Example: a tail at limit 8000 asked for 500 bytes would pass Segment.SIZE of 8192, so a
        // new segment is pushed after it; a segment this buffer does not own is never returned for
        // writing.
        if (tail.limit + minimumCapacity > Segment.SIZE || !tail.owner) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    /** Drops all bytes, returning the segments to the pool. */
    public void clear() {
        while (this.head != null) {
            Segment segment = this.head;
            // pop unlinks the segment and gives the next one, or null once the ring is empty,
            // which ends the loop.
            this.head = segment.pop();
            SegmentPool.recycle(segment);
        }
        this.size = 0L;
    }

    @Override
    public String toString() {
        return "[size=" + this.size + "]";
    }
}
