/*
 * Growable int list over a public backing array whose first size slots hold the elements. Slots
 * past size are spare capacity and may hold stale values.
 */
package unnamed;

import java.util.Arrays;

/** A growable list of ints (androidx.collection MutableIntList): size, content (the backing array), get/set/add/removeAt. */
public class IntArrayList {
    public int[] content;
    public int size;

    public IntArrayList(int capacity) {
        // Keeps at least one slot, so doubling in add always grows the array.
        this.content = new int[Math.max(1, capacity)];
    }

    public IntArrayList() {
        this(16);
    }

    public int get(int index) {
        // Bounds are checked against size, not capacity, so stale slots past the end are
        // unreachable through get, set or removeAt.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }

    public int set(int index, int value) {
        int old = get(index);
        content[index] = value;
        return old;
    }

    public boolean add(int value) {
        if (size == content.length) {
            // Capacity doubles when full, e.g. 16 to 32 on the seventeenth add.
            content = Arrays.copyOf(content, content.length * 2);
        }
        content[size++] = value;
        return true;
    }

    public int removeAt(int index) {
        int old = get(index);
        // Shifts the tail left by one. Removing index 1 of [4, 7, 9] copies 9 over 7, leaving [4,
        // 9] and a stale 9 past size.
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        size--;
        return old;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
