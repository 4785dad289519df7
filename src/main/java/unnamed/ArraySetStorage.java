/*
 * Stores an array map as parallel arrays: one hash per entry in hashes, and key/value pairs
 * interleaved in array. size counts the live entries; slots past it are spare capacity.
 * Index-based access and removal check against size, not against array length. Removal shifts
 * later entries down so the live entries stay packed at the front.
 */
package unnamed;

/**
 * The storage of an array map (androidx.collection's SimpleArrayMap): {@link #size} entries, keys
 * and values interleaved in {@link #array} (key at 2i, value at 2i+1) beside their hashes in
 * {@link #hashes}, ordered by hash. IndexedMap (the map under that name) and vo (ArrayMap) extend
 * it; {@link #indexOf} finds a VALUE (what the values view asks).
 */
public class ArraySetStorage {
    /**
     * Invariant: hashes.length is at least size and array.length is at least 2*size; both start
     * empty.
     */
    public int[] hashes = new int[0];
    public Object[] array = new Object[0];
    public int size;

    /** Index of the first entry whose value equals value, or -1. */
    public int indexOf(Object value) {
        // This is a linear scan over the value slots only; hashes are not consulted, because
        // values are not ordered by hash.
        for (int i = 0; i < size; i++) {
            Object v = array[2 * i + 1];
            if (value == null ? v == null : value.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    public Object keyAt(int index) {
        checkIndex(index);
        return array[2 * index];
    }

    public Object valueAt(int index) {
        checkIndex(index);
        return array[2 * index + 1];
    }

    /** Removes the entry at index; returns its value. */
    public Object removeAt(int index) {
        checkIndex(index);
        Object old = array[2 * index + 1];
        // Example: with size 5 and index 1, moved is 3, so hashes[2..4] shift to [1..3] and
        // array[4..9] shift to [2..7].
        int moved = size - index - 1;
        if (moved > 0) {
            System.arraycopy(hashes, index + 1, hashes, index, moved);
            System.arraycopy(array, 2 * (index + 1), array, 2 * index, 2 * moved);
        }
        size--;
        // After the shift, the old last key/value pair is duplicated, so it is nulled to drop the
        // references. The hashes tail is left as is.
        array[2 * size] = null;
        array[2 * size + 1] = null;
        return old;
    }

    public void clear() {
        if (size > 0) {
            // The arrays are replaced with empty ones, so clearing also gives up capacity; an
            // already empty map keeps its arrays.
            hashes = new int[0];
            array = new Object[0];
            size = 0;
        }
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    private void checkIndex(int index) {
        // Indices from size up to the array capacity are rejected too, since those slots hold no
        // live entry.
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException("Expected index to be within 0..size()-1, but was " + index);
        }
    }
}
