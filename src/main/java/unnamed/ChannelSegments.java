/*
 * Manages the linked list of channel segments: creating the next segment, walking or extending the
 * list to a wanted id, and sealing the tail. Next links are read and set through
 * LockFreeLinkedListNode.NEXT_UPDATER, and a CLOSED link marks a list that no segment may be added
 * to.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Static parts of the channel's segment list.
 */
public final class ChannelSegments {
    /** The segment standing for "none yet" (id -1, no channel). */
    public static final ChannelSegment DEFAULT_SEGMENT = new ChannelSegment(-1L, null, null, 0);

    private ChannelSegments() {
    }

    /** The segment after prev, with the given id, of the same channel (CreateSegmentFunction's target). */
    public static ChannelSegment createSegment(long id, ChannelSegment prev) {
        return new ChannelSegment(id, prev, prev.pointers, 0);
    }

    /**
     * The first segment not removed whose id is at least id, walking on from start and creating the
     * missing segments on the way; null when the list is closed (the channel closed) before it.
     */
    public static ChannelSegment findSegment(ChannelSegment start, long id) {
        AtomicReferenceFieldUpdater next = LockFreeLinkedListNode.NEXT_UPDATER;
        ChannelSegment current = start;
        // Removed segments are passed over even when their id already fits, so the result was live
        // when the loop checked it.
        while (current.id < id || current.isRemoved()) {
            Object following = next.get(current);
            if (following == AppUtils.CLOSED) {
                return null;
            }
            if (following == null) {
                // The new segment is built before the CAS, so when another thread links its own
                // first, this one is discarded and the loop reads the winner.
                Object created = CreateSegmentFunction.CREATE_SEGMENT.invoke(current.id + 1, current);
                if (next.compareAndSet(current, null, created) && current.isRemoved()) {
                    // current was emptied while it was the tail; now that it has a successor it goes.
                    current.remove();
                }
                // The loop stays on current, so the next pass reads the newly linked successor:
                // starting from id 2 and looking for 4, it links or walks to 3, then to 4.
                continue;
            }
            current = (ChannelSegment) following;
        }
        return current;
    }

    /** Closes the list: the tail gets the CLOSED link, so no segment is added after it. Returns the tail. */
    public static ChannelSegment closeList(ChannelSegment from) {
        AtomicReferenceFieldUpdater next = LockFreeLinkedListNode.NEXT_UPDATER;
        ChannelSegment current = from;
        while (true) {
            Object following = next.get(current);
            if (following == AppUtils.CLOSED) {
                return current;
            }
            if (following == null) {
                // A lost CAS means a segment or CLOSED was linked in the meantime, and the retry
                // follows it.
                if (next.compareAndSet(current, null, AppUtils.CLOSED)) {
                    return current;
                }
                continue;
            }
            current = (ChannelSegment) following;
        }
    }
}
