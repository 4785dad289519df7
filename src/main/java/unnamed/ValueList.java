/*
 * Keeps items in content, with size marking how much of the array is used. add and addAll grow the
 * array through ensure. get and removeAt check indices against size rather than the array length,
 * and removal shifts later items one step left.
 */
package unnamed;

import java.util.Arrays;

/** A growable list of objects (androidx MutableObjectList): content holds the first size items. */
public class ValueList implements ObjectList {
    public Object[] content;
    public int size;

    public ValueList() {
        this(16);
    }

    public ValueList(int initialCapacity) {
        // Capacity 0 shares the empty array. The first add then grows it to exactly one slot,
        // because 0 * 3 / 2 is 0.
        content = initialCapacity == 0 ? ValueLists.EMPTY_ARRAY : new Object[initialCapacity];
    }

    private void ensure(int capacity) {
        if (content.length < capacity) {
            // Grows to whichever is larger: the needed capacity or half again the current length.
            // Starting from 16, adding a 17th item gives 24 slots.
            content = Arrays.copyOf(content, Math.max(capacity, content.length * 3 / 2));
        }
    }

    public boolean add(Object element) {
        ensure(size + 1);
        content[size++] = element;
        return true;
    }

    public boolean addAll(ValueList other) {
        if (other.size == 0) return false;
        ensure(size + other.size);
        System.arraycopy(other.content, 0, content, size, other.size);
        size += other.size;
        return true;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        return content[index];
    }

    public Object removeAt(int index) {
        Object old = get(index);
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        // Clearing the freed last slot drops the array's reference, so the removed item can be
        // garbage collected.
        content[--size] = null;
        return old;
    }

    public Object first() {
        if (size == 0) throw new java.util.NoSuchElementException("ObjectList is empty.");
        return content[0];
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int getSize() {
        return size;
    }

    @Override
    public String toString() {
        return Arrays.toString(Arrays.copyOf(content, size));
    }
}
