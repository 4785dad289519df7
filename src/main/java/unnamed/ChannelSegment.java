/*
 * Stores a block of channel cells in one atomic array, with each cell's element and state side by
 * side. The accessors turn a cell index into array slots. onCancellation marks a waiter's cell
 * interrupted through a CAS loop, so a state that a partner or the close wrote in the meantime is
 * never overwritten. The segment keeps its owning channel so that new segments can take it over.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A segment of a BufferedChannel's cells (kotlinx's internal ChannelSegment): SEGMENT_SIZE cells,
 * each an element slot and a state (null while empty, a waiting sender or receiver, or one of the
 * ChannelSymbols cell markers). pointers is the channel the segment belongs to (CreateSegmentFunction
 * passes it on to each new segment).
 */
public final class ChannelSegment extends Segment {
    public final BufferedChannel pointers;
    /**
     * Cell i keeps its element at 2i and its state at 2i + 1, so with SEGMENT_SIZE 32 the array
     * has 64 slots.
     */
    private final AtomicReferenceArray<Object> data = new AtomicReferenceArray<>(ChannelSymbols.SEGMENT_SIZE * 2);

    public ChannelSegment(long id, ChannelSegment prev, BufferedChannel channel, int pointers) {
        // The int pointers argument goes to Segment, while the field of the same name keeps the
        // channel.
        super(id, prev, pointers);
        this.pointers = channel;
    }

    @Override
    public int numberOfSlots() {
        return ChannelSymbols.SEGMENT_SIZE;
    }

    public Object getElement(int index) {
        return data.get(index * 2);
    }

    public void storeElement(int index, Object element) {
        data.set(index * 2, element);
    }

    public void cleanElement(int index) {
        data.set(index * 2, null);
    }

    public Object getState(int index) {
        return data.get(index * 2 + 1);
    }

    public void setState(int index, Object state) {
        data.set(index * 2 + 1, state);
    }

    public boolean casState(int index, Object from, Object to) {
        return data.compareAndSet(index * 2 + 1, from, to);
    }

    public Object getAndSetState(int index, Object state) {
        return data.getAndSet(index * 2 + 1, state);
    }

    /** Drops the link to the previous segment (the cells before this one are done with). */
    public void cleanup() {
        clearPrev();
    }

    /**
     * The waiter of a cell gave up (its coroutine was cancelled, or its select chose another
     * clause): the cell is marked interrupted, so its partner skips it. index is the cell for a
     * receiver, the cell plus SEGMENT_SIZE for a sender.
     */
    @Override
    public void onCancellation(int index, Throwable cause) {
        // With SEGMENT_SIZE 32, index 3 is the receiver of cell 3 and index 35 the sender of cell
        // 3.
        boolean sender = index >= ChannelSymbols.SEGMENT_SIZE;
        int cell = sender ? index - ChannelSymbols.SEGMENT_SIZE : index;
        while (true) {
            Object state = getState(cell);
            if (state == ChannelSymbols.RESUMING_BY_RCV) {
                // A receiver is resuming this sender right now; it settles the cell itself.
                Thread.onSpinWait();
                continue;
            }
            if (state == null || state instanceof y61) {
                // Done, already interrupted or closed: nothing is waiting here any more.
                return;
            }
            // If the state changed after it was read, the CAS fails and the loop reads it again.
            if (casState(cell, state, sender ? ChannelSymbols.INTERRUPTED_SEND : ChannelSymbols.INTERRUPTED_RCV)) {
                // Once the cell is marked, its element slot is cleared and Segment is told through
                // onSlotCleaned.
                cleanElement(cell);
                onSlotCleaned();
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "ChannelSegment(id=" + id + ')';
    }
}
