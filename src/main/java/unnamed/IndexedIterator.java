/*
 * Pairs source's items with a counter that starts at 0; hasNext defers entirely to source.
 */
package unnamed;

import java.util.Iterator;

/** The iterator of an {@link IndexedIterable}: source's items with their running index. */
public class IndexedIterator implements Iterator {
    public final Iterator source;
    public int index;

    public IndexedIterator(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public IndexedItem next() {
        // The post-increment gives the first item index 0, the second index 1, and so on.
        return new IndexedItem(this.index++, this.source.next());
    }
}
