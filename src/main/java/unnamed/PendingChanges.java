/*
 * A plain growable-array holder; the constructor sizes the array but leaves size at 0, so it
 * starts empty.
 */
package unnamed;

/** The listeners of semantics changes (an object list): the first {@link #size} of {@link #elements}. */
public final class PendingChanges {
    public Object[] elements;
    public int size;

    public PendingChanges(int initialCapacity) {
        this.elements = new Object[initialCapacity];
    }
}
