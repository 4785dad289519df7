/*
 * Keeps keys and values in two parallel arrays whose first size slots are in use, in insertion
 * order. Lookups are linear scans with Objects.equals, so a null key is allowed and each operation
 * costs O(size). Callers read values[slot] directly, so a slot index is valid only until the next
 * remove, which shifts later entries down.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A map from keys to floats (androidx.collection's MutableObjectFloatMap) as the display keeps
 * scene z-indices: indexOf(key) finds a key's slot, {@link #values}[slot] is its value.
 */
public final class KeyFloatMap {
    public Object[] keys;
    public float[] values;
    private int size;

    public KeyFloatMap(int initialCapacity) {
        // The map starts with at least one slot, so the doubling in set never starts from zero:
        // capacity 0 becomes 1, then 2, 4 and so on.
        keys = new Object[Math.max(1, initialCapacity)];
        values = new float[keys.length];
    }

    /** key's slot, -1 when absent. */
    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public void set(Object key, float value) {
        int i = indexOf(key);
        if (i < 0) {
            // When the arrays are full, both are doubled together so they keep the same length.
            if (size == keys.length) {
                keys = Arrays.copyOf(keys, size * 2);
                values = Arrays.copyOf(values, size * 2);
            }
            // A new key is appended at the end. An existing key keeps its slot and only its value
            // is overwritten.
            i = size++;
            keys[i] = key;
        }
        values[i] = value;
    }

    /** key's value, or fallback. */
    public float getOrDefault(Object key, float fallback) {
        int i = indexOf(key);
        return i < 0 ? fallback : values[i];
    }

    public void remove(Object key) {
        int i = indexOf(key);
        if (i < 0) {
            return;
        }
        // Shifts later entries down one slot so the used slots stay contiguous and in order.
        // Removing slot 0 of 3, for example, copies 2 entries.
        System.arraycopy(keys, i + 1, keys, i, size - i - 1);
        System.arraycopy(values, i + 1, values, i, size - i - 1);
        size--;
        // Clears the vacated key reference. The float left in that slot lies past size and is
        // never read.
        keys[size] = null;
    }

    public int size() {
        return size;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(keys[i]).append('=').append(values[i]);
        }
        return text.append('}').toString();
    }
}
