/*
 * Walks a list by keeping a cursor between elements, following ListIterator's contract but without
 * mutation. index runs from 0 to size: 0 is before the first element and size is after the last.
 * next reads at the cursor and then advances it, while previous moves the cursor back and then
 * reads.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A read-only list iterator (the iterator of a built list, yn2). */
public final class as1 implements ListIterator<Object> {
    private final List<?> list;
    private int index;

    public as1(List<?> list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        // At index == size the cursor is past the last element; for an empty list this is true
        // from the start.
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        // Post-increment: with index 0, next returns element 0 and leaves index at 1.
        return list.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        // Pre-decrement: after next returned element 0, previous steps back to 0 and returns
        // element 0 again.
        return list.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        // At the start, nextIndex is 0 and previousIndex is -1.
        return index - 1;
    }

    @Override
    public void remove() {
        // Every mutator throws UnsupportedOperationException, so the list behind the iterator is
        // never changed through it.
        throw new UnsupportedOperationException("read-only list");
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException("read-only list");
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException("read-only list");
    }
}
