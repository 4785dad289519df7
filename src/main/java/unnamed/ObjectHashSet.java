/*
 * Keeps elements in a slot array that runs parallel to the ScatterTable metadata. findInsert and
 * find choose the slot, this class only writes elements into it, and resize rebuilds both arrays
 * by reinserting every occupied slot.
 */
package unnamed;

/** A hash set on the androidx.collection slot layout (MutableScatterSet): elements + metadata. */
public class ObjectHashSet extends ScatterTable {
    public Object[] elements;

    public ObjectHashSet() {
        this(6);
    }

    public ObjectHashSet(int initialCapacity) {
        init(initialCapacity);
        // Allocated after init because init sets capacity.
        elements = new Object[capacity];
    }

    @Override
    Object keyAt(int index) {
        return elements[index];
    }

    @Override
    void resize(int newCapacity) {
        Object[] old = elements;
        long[] oldMetadata = metadata;
        int oldCapacity = capacity;
        init(newCapacity);
        elements = new Object[capacity];
        for (int i = 0; i < oldCapacity; i++) {
            // There is one metadata byte per slot and eight per long, so slot 10 is byte 2 of long
            // 1, shifted down by 16. As in toList, a byte below 0x80 means the slot holds an
            // element.
            int c = (int) (oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF;
            if (c < 0x80) elements[~findInsert(old[i])] = old[i];
        }
    }

    /** Adds element; false when it was there already. */
    public boolean add(Object element) {
        int i = findInsert(element);
        // A non-negative answer means the element is already stored; a new slot comes back
        // complemented, so ~i recovers it.
        if (i >= 0) return false;
        elements[~i] = element;
        return true;
    }

    public boolean contains(Object element) {
        return find(element) >= 0;
    }

    public boolean remove(Object element) {
        int i = find(element);
        if (i < 0) return false;
        elements[i] = null;
        removeAt(i);
        return true;
    }

    public void clear() {
        reset();
        java.util.Arrays.fill(elements, null);
    }

    /** The elements, in slot order. */
    public java.util.List<Object> toList() {
        java.util.ArrayList<Object> out = new java.util.ArrayList<>(size);
        for (int i = 0; i < capacity; i++) {
            if (control(i) < 0x80) out.add(elements[i]);
        }
        return out;
    }
}
