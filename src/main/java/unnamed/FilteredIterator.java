/*
 * Pulls from the source iterator until an element passes and caches it in next with ready set. As
 * a result, hasNext may consume source elements early, and repeated hasNext calls never skip one.
 * next hands out the cached element and clears the cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The iterator of a {@link FilteredSequence}: looks ahead for the next element the predicate lets through. */
public final class FilteredIterator implements Iterator {
    private final FilteredSequence sequence;
    private final Iterator source;
    private boolean ready;
    private Object next;

    public FilteredIterator(FilteredSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.source.iterator();
    }

    private void advance() {
        while (!this.ready && this.source.hasNext()) {
            Object item = this.source.next();
            // The wanted answer is compared by equals with the predicate's result, so a null or
            // non-Boolean result counts as no match; with sendWhen false, the items the predicate
            // rejects are kept.
            if (Boolean.valueOf(this.sequence.sendWhen).equals(this.sequence.predicate.invoke(item))) {
                this.next = item;
                this.ready = true;
            }
        }
    }

    @Override
    public boolean hasNext() {
        advance();
        return this.ready;
    }

    @Override
    public Object next() {
        advance();
        if (!this.ready) {
            throw new NoSuchElementException();
        }
        // Clearing ready and next hands the item off, and the iterator no longer holds a reference
        // to it.
        this.ready = false;
        Object item = this.next;
        this.next = null;
        return item;
    }
}
