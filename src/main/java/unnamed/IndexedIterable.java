/*
 * Wraps source so that each new iterator numbers its items from 0. Source items are read only as
 * that iterator advances.
 */
package unnamed;

import java.util.Iterator;

/** Kotlin's withIndex(): the items of source, each as an {@link IndexedItem} (index, value), lazily. */
public class IndexedIterable implements Iterable {
    public final Iterable source;

    public IndexedIterable(Iterable source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new IndexedIterator(this.source.iterator());
    }
}
