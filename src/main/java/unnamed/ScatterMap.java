/*
 * Maps keys to values in an open-addressing table. keys and values are parallel arrays indexed by
 * slot, and the inherited ScatterTable logic decides slot placement, growth and deletion marks. A
 * slot counts as present only when its control byte is below 0x80, so all iteration goes through
 * control(i) rather than through null checks on keys.
 */
package unnamed;

/**
 * A hash map on the androidx.collection slot layout (MutableScatterMap): keys, values and metadata
 * are its arrays (see ScatterTable); findInsertIndex gives a key's slot, or ~slot of a new one.
 */
public class ScatterMap extends ScatterTable {
    /**
     * keys[i] and values[i] are meaningful only while slot i is marked full, and both arrays
     * always have length capacity.
     */
    public Object[] keys;
    public Object[] values;

    public ScatterMap() {
        // A request for 6 gives capacity 7, since 7 * 7 / 8 is 6, which is not below 6.
        this(6);
    }

    public ScatterMap(int initialCapacity) {
        init(initialCapacity);
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    @Override
    Object keyAt(int index) {
        return keys[index];
    }

    @Override
    void resize(int newCapacity) {
        Object[] oldKeys = keys;
        Object[] oldValues = values;
        long[] oldMetadata = metadata;
        int oldCapacity = capacity;
        // init replaces the metadata, so the old array is kept above to read the old control
        // bytes.
        init(newCapacity);
        keys = new Object[capacity];
        values = new Object[capacity];
        for (int i = 0; i < oldCapacity; i++) {
            int c = (int) (oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF;
            // Only full slots are moved. Empty and deleted slots are dropped, which leaves the new
            // table with no deleted marks.
            if (c < 0x80) {
                // The new table does not hold the key yet, so findInsert always returns a negated
                // new slot and marks it full.
                int slot = ~findInsert(oldKeys[i]);
                keys[slot] = oldKeys[i];
                values[slot] = oldValues[i];
            }
        }
    }

    /** The slot of key when present; otherwise ~slot of a slot now taken for it (fill keys/values). */
    public int findInsertIndex(Object key) {
        // The caller must fill both arrays at a negated index, because the slot is already counted
        // in size.
        return findInsert(key);
    }

    public Object get(Object key) {
        int i = find(key);
        return i >= 0 ? values[i] : null;
    }

    public boolean containsKey(Object key) {
        return find(key) >= 0;
    }

    public void set(Object key, Object value) {
        int i = findInsert(key);
        // A negative index means a new slot, so the key is stored only then. For an existing key
        // only the value changes.
        if (i < 0) {
            i = ~i;
            keys[i] = key;
        }
        values[i] = value;
    }

    public Object put(Object key, Object value) {
        int i = findInsert(key);
        Object old = null;
        if (i < 0) {
            i = ~i;
            keys[i] = key;
        } else {
            // Returns the previous value. Null means either the key was new or its old value was
            // null.
            old = values[i];
        }
        values[i] = value;
        return old;
    }

    public Object remove(Object key) {
        int i = find(key);
        if (i < 0) return null;
        Object old = values[i];
        // Clearing both slots lets the removed objects be released. removeAt marks the slot
        // deleted rather than empty, so probing for other keys passes through it.
        keys[i] = null;
        values[i] = null;
        removeAt(i);
        return old;
    }

    public void clear() {
        // Resets the metadata first, then nulls out every slot. Capacity is unchanged.
        reset();
        java.util.Arrays.fill(keys, null);
        java.util.Arrays.fill(values, null);
    }

    public int size() {
        return size;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ScatterMap)) return false;
        ScatterMap o = (ScatterMap) other;
        // Sizes must match, so checking this map's entries against the other is enough to show
        // both hold the same mappings.
        if (o.size != size) return false;
        for (int i = 0; i < capacity; i++) {
            if (control(i) < 0x80) {
                int j = o.find(keys[i]);
                // The other map is searched by key, so the two maps may place the same keys in
                // different slots.
                if (j < 0 || !java.util.Objects.equals(values[i], o.values[j])) return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < capacity; i++) {
            // Adds up key-hash XOR value-hash over the entries. Sums do not depend on order, so
            // maps that are equal with different slot layouts still get the same hash.
            if (control(i) < 0x80) h += java.util.Objects.hashCode(keys[i]) ^ java.util.Objects.hashCode(values[i]);
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < capacity; i++) {
            if (control(i) < 0x80) {
                if (sb.length() > 1) sb.append(", ");
                // A map that contains itself prints (this) instead of recursing forever.
                sb.append(keys[i] == this ? "(this)" : keys[i]).append('=').append(values[i] == this ? "(this)" : values[i]);
            }
        }
        return sb.append('}').toString();
    }
}
