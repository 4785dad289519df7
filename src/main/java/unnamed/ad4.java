/*
 * Turns a ListIterator into a forward Iterator that yields elements from last to first. au2
 * creates it positioned at size(), so the first next() returns the last element; for an empty list
 * hasNext is false at once.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/** An iterator that walks a list backwards through b (a ListIterator started at the end). */
public final class ad4 implements Iterator<Object> {
    public final ListIterator b;

    public ad4(ListIterator b) {
        this.b = b;
    }

    @Override
    public boolean hasNext() {
        return b.hasPrevious();
    }

    @Override
    public Object next() {
        return b.previous();
    }
}
