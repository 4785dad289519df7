/*
 * A set that accepts additions until build() is called and is read-only after that. It is backed
 * by an insertion-ordered LinkedHashSet: add and iterator removal throw
 * UnsupportedOperationException once built, while reads keep working.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Kotlin's set builder (buildSet): add while building, then {@link #build()} (m12.m) makes it
 * read-only. Keeps insertion order.
 */
public class no4 extends AbstractSet<Object> {
    private final LinkedHashSet<Object> items = new LinkedHashSet<>();
    /**
     * Never reset once set, so building is one-way; calling build() again does no harm and returns
     * the same object, not a copy.
     */
    private boolean built;

    public no4() {
    }

    /** Ends building: the set is read-only from now on. */
    public no4 build() {
        built = true;
        return this;
    }

    @Override
    public boolean add(Object item) {
        if (built) {
            throw new UnsupportedOperationException("read-only set");
        }
        return items.add(item);
    }

    @Override
    public boolean contains(Object item) {
        return items.contains(item);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<Object> it = items.iterator();
        // The wrapper checks built at each remove call, so an iterator taken before build() also
        // refuses removal afterwards; AbstractSet's remove, clear and removeAll go through this
        // iterator and are blocked the same way.
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return it.next();
            }

            @Override
            public void remove() {
                if (built) {
                    throw new UnsupportedOperationException("read-only set");
                }
                it.remove();
            }
        };
    }
}
