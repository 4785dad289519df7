/*
 * Node of a lock-free doubly linked list whose next and prev links are volatile fields changed
 * through atomic field updaters. A next link holding AppUtils.CLOSED reads as null. Subclasses
 * decide through isRemoved when a node counts as gone, and remove relinks live neighbours around
 * it with compare-and-set, retrying when they change underneath.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeLinkedListNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeLinkedListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeLinkedListNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LockFreeLinkedListNode(Segment segment) {
        _prev$volatile = segment;
    }

    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final LockFreeLinkedListNode getNext() {
        Object next = NEXT_UPDATER.get(this);
        if (next == AppUtils.CLOSED) {
            return null;
        }
        return (LockFreeLinkedListNode) next;
    }

    /** Unlinks this node by joining its closest alive neighbours. */
    public final void remove() {
        // A node whose next reads as null, as a tail or a closed node, is never unlinked.
        if (getNext() == null) {
            return;
        }
        outer:
        while (true) {
            AtomicReferenceFieldUpdater prevUpdater = LockFreeLinkedListNode.PREV_UPDATER;
            LockFreeLinkedListNode prev;
            // Walk back over removed nodes to the first live predecessor, or null.
            for (prev = (LockFreeLinkedListNode) prevUpdater.get(this); prev != null && prev.isRemoved();
                    prev = (LockFreeLinkedListNode) prevUpdater.get(prev)) {}
            LockFreeLinkedListNode next = getNext();
            next.getClass();
            LockFreeLinkedListNode afterNext;
            // Walk forward over removed nodes, but stop at a node whose next is null, so next
            // never becomes null.
            for (; next.isRemoved(); next = afterNext) {
                afterNext = next.getNext();
                if (afterNext == null) {
                    break;
                }
            }
            while (true) {
                Object current = prevUpdater.get(next);
                // A next whose prev is already null keeps it null.
                LockFreeLinkedListNode newPrev = (LockFreeLinkedListNode) current == null ? null : prev;
                do {
                    if (prevUpdater.compareAndSet(next, current, newPrev)) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, next);
                        }
                        // If either neighbour was removed during the splice, the links may point
                        // at a dead node, so the whole search restarts.
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue outer;
                        }
                        return;
                    }
                } while (prevUpdater.get(next) == current);
            }
        }
    }

    public abstract boolean isRemoved();
}
