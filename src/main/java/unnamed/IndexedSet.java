/*
 * Keeps two parallel arrays, hashes and elements, whose first size slots stay aligned; a removal
 * closes the gap in both.
 */
package unnamed;

/**
 * An array set (androidx.collection's ArraySet): {@link #size} elements in {@link #elements},
 * ordered by their hashes in {@link #hashes}.
 */
public class IndexedSet {
    public int[] hashes = new int[0];
    public Object[] elements = new Object[0];
    public int size;

    /** Removes the element at index; returns it. */
    public Object removeAt(int index) {
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException("Expected index to be within 0..size()-1, but was " + index);
        }
        Object old = elements[index];
        int moved = size - index - 1;
        // Shifts the tail of both arrays left by one: removing index 1 at size 4 moves 2 slots,
        // indices 2 and 3 to 1 and 2.
        if (moved > 0) {
            System.arraycopy(hashes, index + 1, hashes, index, moved);
            System.arraycopy(elements, index + 1, elements, index, moved);
        }
        size--;
        // Nulls the freed last element slot so the reference is released; the matching hashes slot
        // is left as it was, past size.
        elements[size] = null;
        return old;
    }
}
