/*
 * Wraps a persistent list in an editable ArrayList copy taken once in the constructor, and records
 * whether any edit happened. get, size and the edits all act on that copy, while root, tail and
 * rootShift are only stored. build() can be called repeatedly, and after an edit each call makes a
 * fresh list from the current contents.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A mutable copy of a persistent list (kotlinx.collections.immutable's PersistentVectorBuilder):
 * made from the vector (and its trie root, tail and root shift), changed like any list, then
 * build() gives a persistent list again (the original vector itself when nothing changed).
 */
public final class VectorBuilder extends AbstractList {
    public final PersistentListBase vector;
    public final Object[] root;
    public final Object[] tail;
    public final int rootShift;
    private final ArrayList elements;
    /**
     * Set by set, add and remove even when the edit leaves the contents unchanged, so build() then
     * still makes a new list.
     */
    private boolean changed;

    public VectorBuilder(PersistentListBase vector, Object[] root, Object[] tail, int rootShift) {
        this.vector = vector;
        this.root = root;
        this.tail = tail;
        this.rootShift = rootShift;
        this.elements = new ArrayList(vector);
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public Object set(int index, Object element) {
        changed = true;
        return elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        changed = true;
        // modCount lets AbstractList's iterators detect structural changes; set leaves it alone
        // because the size stays the same.
        modCount++;
        elements.add(index, element);
    }

    @Override
    public Object remove(int index) {
        changed = true;
        modCount++;
        return elements.remove(index);
    }

    public PersistentListBase build() {
        if (!changed) {
            return vector;
        }
        // toArray gives a new array, so the built list does not follow this builder's later edits.
        return PersistentListBase.of(Arrays.asList(elements.toArray()));
    }
}
