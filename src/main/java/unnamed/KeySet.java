/*
 * Builds set operations on a ClearableTable, storing Boolean.TRUE as every value so that a key is
 * present exactly when get returns non-null.
 */
package unnamed;

/** An open-addressing set laid out like androidx ScatterSet: elements plus one control byte per slot in metadata. */
public class KeySet {
    private final ClearableTable table = new ClearableTable();
    /**
     * These public arrays mirror the table's. sync re-reads them after every mutation so readers
     * see the table's current arrays.
     */
    public Object[] elements = this.table.keys;
    public long[] metadata = this.table.metadata;

    public final boolean add(Object element) {
        // Presence is checked before put, so added is true only for a key that was not already
        // there; put runs either way.
        boolean added = this.table.get(element) == null && !contains(element);
        this.table.put(element, Boolean.TRUE);
        sync();
        return added;
    }

    public final boolean contains(Object element) {
        return this.table.get(element) != null;
    }

    public final boolean remove(Object element) {
        boolean had = this.table.remove(element) != null;
        sync();
        return had;
    }

    public final void clear() {
        this.table.clear();
        sync();
    }

    public final boolean isEmpty() {
        return this.table.isEmpty();
    }

    private void sync() {
        this.elements = this.table.keys;
        this.metadata = this.table.metadata;
    }
}
