/*
 * Adds a fixed segment id to a lock-free list node and exposes its removal test and unlink step
 * under short names. The id is final and set once at construction, so every thread that sees the
 * node also sees its id.
 */
package unnamed;

/**
 * A segment of a segment list under its short names (AppUtils.findSegment walks these): c is the
 * segment's id, d() tells whether it is removed, e() unlinks it. Segment extends it and does the
 * work.
 */
public abstract class kk4 extends LockFreeLinkedListNode {
    public final long c;

    public kk4(long id, Segment prev) {
        super(prev);
        this.c = id;
    }

    /** isRemoved() under its short name. */
    public final boolean d() {
        return isRemoved();
    }

    /** remove() under its short name. */
    public final void e() {
        remove();
    }
}
