/*
 * Each call to iterator starts a fresh numbering from 0 over a fresh iterator of items.
 */
package unnamed;

import java.util.Iterator;

/** Kotlin withIndex(): an Iterable of IndexedValues over items (s7). */
public final class IndexingIterable implements Iterable {
    public final Iterable items;

    public IndexingIterable(Iterable items) {
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return new IndexingIterator(this.items.iterator());
    }
}
