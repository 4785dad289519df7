/*
 * The interface constant a aliases LockFreeLinkedListNode.NEXT_UPDATER, so code using either name
 * updates the same field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The short name of the segment list's node (LockFreeLinkedListNode): a holds the updater of a
 * node's next link, the same object as LockFreeLinkedListNode.NEXT_UPDATER.
 */
public interface li0 {
    AtomicReferenceFieldUpdater a = LockFreeLinkedListNode.NEXT_UPDATER;
}
