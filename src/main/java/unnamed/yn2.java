/*
 * Collects items in a private ArrayList that stays writable until build() is called; after that,
 * add, add at an index, set and remove throw UnsupportedOperationException, while get and size
 * keep reading the same list. build() returns this rather than a copy, so every earlier reference
 * sees the read-only state too. Once built, listIterator hands out as1 iterators; before that it
 * uses AbstractList's own.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Kotlin's list builder (buildList): add while building, then {@link #build()} (jc0.s) makes it
 * read-only; its iterators are as1.
 */
public final class yn2 extends AbstractList<Object> {
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * False until build(); nothing resets it, so building is one-way.
     */
    private boolean built;

    public yn2() {
    }

    /** Ends building: the list is read-only from now on. */
    public yn2 build() {
        built = true;
        return this;
    }

    @Override
    public boolean add(Object item) {
        if (built) throw new UnsupportedOperationException("read-only list");
        return items.add(item);
    }

    @Override
    public void add(int index, Object item) {
        if (built) throw new UnsupportedOperationException("read-only list");
        items.add(index, item);
    }

    @Override
    public Object set(int index, Object item) {
        if (built) throw new UnsupportedOperationException("read-only list");
        return items.set(index, item);
    }

    @Override
    public Object remove(int index) {
        if (built) throw new UnsupportedOperationException("read-only list");
        return items.remove(index);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        if (built) return new as1(this, index);
        return super.listIterator(index);
    }
}
