/*
 * Map held in three parallel arrays kept in ascending hash order, so lookups can search by hash.
 * AppUtils2.indexOfKey answers a key's index, or, when the key is absent, the bitwise complement
 * of where it would go. put and remove shift the tail of all three arrays together to keep that
 * order. A null key is hashed as 0.
 */
package unnamed;

import java.util.Arrays;

/**
 * A map kept in arrays sorted by key hash (androidx's SimpleArrayMap): hashes[i] is the hash of
 * keys[i], values[i] its value, for i below size. Lookups go through AppUtils2.indexOfKey.
 */
public class HashArrayMap {
    public int[] hashes = new int[0];
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public int size;

    public HashArrayMap() {
    }

    private static int hashOf(Object key) {
        return key == null ? 0 : key.hashCode();
    }

    public int indexOf(Object key) {
        return AppUtils2.indexOfKey(this, key, hashOf(key));
    }

    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public Object get(Object key) {
        int index = indexOf(key);
        // A missing key and a key mapped to null both return null; containsKey tells them apart.
        return index >= 0 ? values[index] : null;
    }

    /** Sets the value of key; returns the previous value or null. */
    public Object put(Object key, Object value) {
        int hash = hashOf(key);
        int index = AppUtils2.indexOfKey(this, key, hash);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        // A miss comes back as the complement of the insertion point; for example, -3 means insert
        // at index 2.
        index = ~index;
        if (size == hashes.length) {
            // Full arrays grow to 4 when size is under 4, and by half otherwise: 4 becomes 6, and
            // 6 becomes 9.
            int capacity = size < 4 ? 4 : size + (size >> 1);
            hashes = Arrays.copyOf(hashes, capacity);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        // Shifts the entries from index onward one slot right to open a gap; when index equals
        // size, nothing moves.
        System.arraycopy(hashes, index, hashes, index + 1, size - index);
        System.arraycopy(keys, index, keys, index + 1, size - index);
        System.arraycopy(values, index, values, index + 1, size - index);
        hashes[index] = hash;
        keys[index] = key;
        values[index] = value;
        size++;
        return null;
    }

    /** Removes key; returns its value or null. */
    public Object remove(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return null;
        }
        Object old = values[index];
        System.arraycopy(hashes, index + 1, hashes, index, size - index - 1);
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        // Clearing the vacated last slot drops the map's references to the removed key and value.
        keys[size] = null;
        values[size] = null;
        return old;
    }
}
