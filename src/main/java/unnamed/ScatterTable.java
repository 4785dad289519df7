/*
 * Implements the probing, growth and deletion logic for tables whose subclasses store entries in
 * arrays indexed by slot. A subclass supplies keyAt and resize, calls findInsert before writing a
 * new slot, and calls removeAt after clearing one. A key never lies beyond an EMPTY slot on its
 * probe path, because inserts take the first EMPTY or DELETED slot and removals only mark slots
 * DELETED.
 */
package unnamed;

/**
 * The slot layout shared by ScatterMap and ObjectHashSet (androidx.collection's): capacity slots
 * (capacity = 2^n - 1); metadata holds one control byte per slot, eight per long, low byte first:
 * below 0x80 = full (7 hash bits), 0x80 = empty, 0xFE = deleted; the byte at index capacity is a
 * 0xFF sentinel. Probing is linear from the hash's slot.
 */
abstract class ScatterTable {
    static final int EMPTY = 0x80;
    static final int DELETED = 0xFE;
    static final int SENTINEL = 0xFF;

    public long[] metadata;
    int capacity;
    int size;
    /**
     * Counts slots marked DELETED. These still count toward the load limit until a resize purges
     * them.
     */
    private int deleted;

    void init(int initialCapacity) {
        int cap = 7;
        while (cap < initialCapacity || cap * 7 / 8 < initialCapacity) cap = cap * 2 + 1;
        capacity = cap;
        // Allocates room for capacity control bytes plus the sentinel. Capacity 15 needs 16 bytes,
        // which is 3 longs.
        metadata = new long[(cap + 9) / 8];
        reset();
    }

    /** Empties the table, keeping its capacity. */
    void reset() {
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        // The sentinel must be rewritten after the fill, because the fill marks every byte empty.
        setControl(capacity, SENTINEL);
        size = 0;
        deleted = 0;
    }

    final int control(int index) {
        return (int) (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFF;
    }

    final void setControl(int index, int value) {
        int shift = (index & 7) << 3;
        int word = index >> 3;
        // value must lie between 0 and 0xFF. A negative value would overwrite the upper bytes of
        // the word.
        metadata[word] = (metadata[word] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode();
        // Multiplication binds tighter than XOR, so the high half shifted down is multiplied and
        // then XORed into h. A null key hashes from 0.
        return h ^ (h >>> 16) * 0x9E3779B9;
    }

    abstract Object keyAt(int index);

    abstract void resize(int newCapacity);

    /** The slot holding key, or -1. */
    final int find(Object key) {
        int h = hash(key);
        // The low 7 bits are stored in the control byte, so most non-matching slots are skipped
        // without calling equals.
        int h2 = h & 0x7F;
        // The bits above the low seven choose the starting slot. The mask keeps the value
        // non-negative before taking the modulo.
        int start = (h >>> 7 & 0x7FFFFFFF) % capacity;
        for (int j = 0; j < capacity; j++) {
            int i = (start + j) % capacity;
            int c = control(i);
            // The first EMPTY slot ends the search, since no key is ever placed beyond one on its
            // path.
            if (c == EMPTY) return -1;
            if (c == h2 && java.util.Objects.equals(keyAt(i), key)) return i;
        }
        return -1;
    }

    /**
     * The slot of key if present, else ~slot of a newly taken slot (marked full; the caller fills
     * its key and value).
     */
    final int findInsert(Object key) {
        // An existing key returns its slot unchanged and never triggers a resize.
        int found = find(key);
        if (found >= 0) return found;
        // Keeps full plus deleted slots at or below 7/8 of capacity. At capacity 7 the limit is 6,
        // so a seventh insertion triggers a resize.
        if (size + deleted + 1 > capacity * 7 / 8) {
            // Grows to 2 * capacity + 1 only when the live entries exceed 7/16 of capacity.
            // Otherwise it rehashes at the same capacity to clear deleted marks. For example,
            // capacity 7 with size 2 and 4 deleted gives 3, which is not above 3, so it stays at
            // 7.
            resize(size + 1 > capacity * 7 / 16 ? capacity * 2 + 1 : capacity);
        }
        int h = hash(key);
        // Recomputed after any resize, because the start slot depends on the current capacity.
        int start = (h >>> 7 & 0x7FFFFFFF) % capacity;
        for (int j = 0; j < capacity; j++) {
            int i = (start + j) % capacity;
            int c = control(i);
            if (c == EMPTY || c == DELETED) {
                // Reusing a deleted slot lowers the deleted count, since that slot becomes full
                // again.
                if (c == DELETED) deleted--;
                setControl(i, h & 0x7F);
                size++;
                return ~i;
            }
        }
        throw new IllegalStateException("table full");
    }

    final void removeAt(int index) {
        // The slot is marked DELETED, not EMPTY, so find keeps probing past it to keys inserted
        // further along.
        setControl(index, DELETED);
        size--;
        deleted++;
    }

    public final int getSize() {
        return size;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final boolean isNotEmpty() {
        return size != 0;
    }
}
