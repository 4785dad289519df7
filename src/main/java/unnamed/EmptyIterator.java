/*
 * One shared list iterator over no elements. It reports no next or previous element, throws when
 * asked to move, and refuses every change.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** The shared iterator over nothing (Kotlin's EmptyIterator). */
public final class EmptyIterator implements ListIterator {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    private EmptyIterator() {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        // hasNext is always false, so a caller that still calls next gets NoSuchElementException.
        throw new NoSuchElementException();
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public Object previous() {
        throw new NoSuchElementException();
    }

    @Override
    public int nextIndex() {
        // The position is before index 0, so nextIndex is 0 and previousIndex is -1.
        return 0;
    }

    @Override
    public int previousIndex() {
        return -1;
    }

    @Override
    public void remove() {
        // remove, set and add all throw UnsupportedOperationException with the same read-only
        // message.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
