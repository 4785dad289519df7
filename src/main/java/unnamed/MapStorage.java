/*
 * Keeps a map's entries in slot-indexed arrays, with a HashMap from each key to its slot so
 * lookups take constant expected time. findIndex serves both containsKey and containsAllEntries.
 * removeAt and clear keep the arrays, the slot map and size in step with one another. clear calls
 * prepareModification first, but removeAt does not.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The storage of a map builder (Kotlin's MapBuilder): keys and values in parallel arrays by slot,
 * a slot index per key, and size, the live entries. A removed slot stays empty (iteration skips
 * it). Once built (readOnly) any change fails.
 */
public class MapStorage {
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    /**
     * present[i] tells a live slot from an emptied one, and keys, values and present all share the
     * same indices.
     */
    public boolean[] present = new boolean[0];
    /** Slots used so far (live or removed). */
    public int length;
    /**
     * Counts live entries only: a removed slot still counts in length but no longer counts here.
     */
    public int size;
    public boolean readOnly;
    private final HashMap<Object, Integer> slots = new HashMap<>();

    /** The slot of key, or -1. */
    public int findIndex(Object key) {
        Integer slot = slots.get(key);
        return slot == null ? -1 : slot;
    }

    public boolean containsKey(Object key) {
        return findIndex(key) >= 0;
    }

    /** Whether every element is an entry of this map (same key, equal value): the entry view's containsAll. */
    public boolean containsAllEntries(Collection entries) {
        for (Object element : entries) {
            if (!(element instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            int index = findIndex(entry.getKey());
            // A missing key or an unequal value rejects the whole collection. Objects.equals is
            // used, so a null value matches a null value.
            if (index < 0 || !java.util.Objects.equals(values[index], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /** Fails when the map was built (read-only). */
    public void prepareModification() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Empties the slot at index. */
    public void removeAt(int index) {
        // If the slot is already empty, returning here keeps size from being lowered twice for one
        // entry.
        if (!present[index]) {
            return;
        }
        // The key is removed from the slot map before keys[index] is nulled, because the key to
        // remove is read from that slot.
        slots.remove(keys[index]);
        keys[index] = null;
        values[index] = null;
        present[index] = false;
        size--;
    }

    public void clear() {
        prepareModification();
        for (int i = 0; i < length; i++) {
            keys[i] = null;
            values[i] = null;
            present[i] = false;
        }
        slots.clear();
        // Resetting length to 0 makes slots fill again from the start, while the arrays keep their
        // current sizes.
        length = 0;
        size = 0;
    }
}
