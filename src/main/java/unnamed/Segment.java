/*
 * Reference-counted node of a lock-free segment list. One atomic int packs the pointer count in
 * the bits from POINTERS_SHIFT up and the cleaned-cell count below them. The segment counts as
 * removed when that int equals numberOfSlots and it is not the tail; equality means no pointers
 * remain and every cell is cleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * A segment of a segment list (kotlinx's internal Segment): a node of the lock-free list that
 * holds a fixed number of cells, found by id. It counts its cleaned cells and the pointers
 * (channel heads such as the send or receive segment) that refer to it; once every cell is
 * cleaned and nothing points at it, it is unlinked from the list. The last segment (the tail) is
 * never removed.
 */
public abstract class Segment extends kk4 {
    private static final int POINTERS_SHIFT = 16;
    private static final AtomicIntegerFieldUpdater CLEANED_AND_POINTERS =
            AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers");

    public final long id;
    private volatile int cleanedAndPointers;

    public Segment(long id, Segment prev, int pointers) {
        super(id, prev);
        this.id = id;
        // A new segment starts with the given pointers and no cleaned cells. numberOfSlots must
        // stay below 1 << 16 so the cleaned count never spills into the pointer bits.
        this.cleanedAndPointers = pointers << POINTERS_SHIFT;
    }

    /** How many cells this segment has. */
    public abstract int numberOfSlots();

    /** The cell at index was cancelled (its waiter gave up): the subclass cleans it. */
    public abstract void onCancellation(int index, Throwable cause);

    /** True when this segment has no successor. */
    public final boolean isTail() {
        return getNext() == null;
    }

    @Override
    public final boolean isRemoved() {
        return cleanedAndPointers == numberOfSlots() && !isTail();
    }

    /** Counts one more pointer to this segment, unless it is already removed. */
    public final boolean tryIncPointers() {
        while (true) {
            int current = cleanedAndPointers;
            // compareAndSet is retried until no other thread changed the int in between; once the
            // segment counts as removed, no pointer is added.
            if (current == numberOfSlots() && !isTail()) {
                return false;
            }
            if (CLEANED_AND_POINTERS.compareAndSet(this, current, current + (1 << POINTERS_SHIFT))) {
                return true;
            }
        }
    }

    /** Counts one pointer less; true when the segment should now be removed. */
    public final boolean decPointers() {
        // Example with 32 slots, all cleaned, and one pointer: the int goes from 65568 to 32, so
        // this returns true.
        return CLEANED_AND_POINTERS.addAndGet(this, -(1 << POINTERS_SHIFT)) == numberOfSlots() && !isTail();
    }

    /** One more cell is cleaned; the last one removes the segment. */
    public final void onSlotCleaned() {
        // Equality also needs the pointer count at 0, since any pointer keeps the int above
        // numberOfSlots.
        if (CLEANED_AND_POINTERS.incrementAndGet(this) == numberOfSlots()) {
            remove();
        }
    }
}
