/*
 * Numbers delegate's elements from 0 and calls CannedAccess.failOverflow once the int counter
 * wraps.
 */
package unnamed;

import java.util.Iterator;

/** Kotlin IndexingIterator: the elements of delegate as IndexedValues (s7). */
public final class IndexingIterator implements Iterator {
    public final Iterator delegate;
    private int index;

    public IndexingIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public IndexedValue next() {
        int i = this.index++;
        // A negative i means the counter wrapped past Integer.MAX_VALUE; failOverflow is called
        // before the element is taken.
        if (i < 0) {
            CannedAccess.failOverflow();
        }
        return new IndexedValue(i, this.delegate.next());
    }
}
