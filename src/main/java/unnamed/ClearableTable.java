/*
 * Maps keys to values with linear probing over parallel key and value arrays, and marks full slots
 * with control bytes packed into metadata. put doubles the table before the load passes seven
 * eighths, so find always meets an empty slot and stops. remove does not leave a tombstone; it
 * rebuilds the whole table. grow rebuilds too, and both re-insert entries through put.
 */
package unnamed;

import java.util.Objects;

/**
 * An open-addressing map laid out like androidx ScatterMap: keys and values in parallel arrays,
 * one control byte per slot in metadata (below 0x80 = full, 0x80 = empty), grouped eight to a
 * long, so callers can scan full slots by control byte.
 */
public class ClearableTable {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public long[] metadata = ScatterDefaults.emptyMetadata(8);
    private int size;

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final int size() {
        return this.size;
    }

    /**
     * Probing starts at floorMod(hash, n); a hash of 13 with 8 slots tries 5, 6, 7, 0 and so on.
     * It returns the slot of an equal key, or -1 - slot for the first empty slot reached (slot 3
     * gives -4), so a negative result encodes where to insert. A null key hashes to 0.
     */
    private int find(Object key) {
        int n = this.keys.length;
        int i = Math.floorMod(Objects.hashCode(key), n);
        for (int probe = 0; probe < n; probe++) {
            int slot = (i + probe) % n;
            if (!full(slot)) {
                return -1 - slot;
            }
            if (Objects.equals(this.keys[slot], key)) {
                return slot;
            }
        }
        return Integer.MIN_VALUE;
    }

    private boolean full(int slot) {
        // Slot s is byte s & 7 of long s >> 3. Slot 10, for example, is byte 2 of metadata[1],
        // shifted by 16 bits.
        return ((this.metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF) < 0x80;
    }

    public final Object get(Object key) {
        int at = find(key);
        return at >= 0 ? this.values[at] : null;
    }

    public final Object put(Object key, Object value) {
        // With 8 slots, inserting at size 6 checks 56 > 56, which is false, so the table fills to
        // 7. The next put checks 64 > 56 and grows to 16. At least one slot therefore stays empty
        // for find.
        if ((this.size + 1) * 8 > this.keys.length * 7) {
            grow();
        }
        int at = find(key);
        if (at >= 0) {
            Object old = this.values[at];
            this.values[at] = value;
            return old;
        }
        int slot = -1 - at;
        this.keys[slot] = key;
        this.values[slot] = value;
        // The control byte is the low seven hash bits. It is always below 0x80, which is what
        // full() tests for.
        ScatterDefaults.setControl(this.metadata, slot, Objects.hashCode(key) & 0x7F);
        this.size++;
        return null;
    }

    public final Object remove(Object key) {
        int at = find(key);
        if (at < 0) {
            return null;
        }
        Object old = this.values[at];
        Object[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        long[] oldMeta = this.metadata;
        // rebuild without the removed slot, so probe chains stay unbroken
        this.keys = new Object[oldKeys.length];
        this.values = new Object[oldKeys.length];
        this.metadata = ScatterDefaults.emptyMetadata(oldKeys.length);
        this.size = 0;
        // Re-insertion starts from size 0 and has one fewer entry than before, so put never
        // triggers grow here.
        for (int s = 0; s < oldKeys.length; s++) {
            if (s != at && ((oldMeta[s >> 3] >>> ((s & 7) << 3)) & 0xFF) < 0x80) {
                put(oldKeys[s], oldValues[s]);
            }
        }
        return old;
    }

    private void grow() {
        Object[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        long[] oldMeta = this.metadata;
        int n = oldKeys.length * 2;
        this.keys = new Object[n];
        this.values = new Object[n];
        this.metadata = ScatterDefaults.emptyMetadata(n);
        this.size = 0;
        for (int s = 0; s < oldKeys.length; s++) {
            if (((oldMeta[s >> 3] >>> ((s & 7) << 3)) & 0xFF) < 0x80) {
                put(oldKeys[s], oldValues[s]);
            }
        }
    }

    /**
     * clear keeps the current capacity and drops all references.
     */
    public final void clear() {
        java.util.Arrays.fill(this.keys, null);
        java.util.Arrays.fill(this.values, null);
        this.metadata = ScatterDefaults.emptyMetadata(this.keys.length);
        this.size = 0;
    }
}
