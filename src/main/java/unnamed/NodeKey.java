/*
 * Pairs an id with an optional label as a value-style key and carries a private position table
 * that put fills and indexOf reads. Equality and hashing look only at id and label, so two keys
 * with different tables still match each other in a hash map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Roles. A keyed tree node's id and label (WBS); a layered graph's node by id (NodeKey(id)). And a key-to-index map of a lazy layout
 * (indexOf gives a key's index, -1 when absent), made with {@link #indexOf} entries by put.
 */
public class NodeKey {
    public final String id;
    public final String label;
    /**
     * Lookup table for indexOf. It is left out of equals and hashCode, so filling it never moves
     * this key inside a hash set.
     */
    private final Map<Object, Integer> index = new HashMap<>();

    public NodeKey(String id, String label) {
        this.id = id;
        this.label = label;
    }

    /** A third role (rest): a node of a layered graph known by its id alone (RankUtil's layer ordering). */
    public NodeKey(String id) {
        this(id, null);
    }

    public final void put(Object key, int position) {
        this.index.put(key, position);
    }

    public final int indexOf(Object key) {
        Integer i = this.index.get(key);
        return i != null ? i : -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NodeKey && Objects.equals(((NodeKey) other).id, this.id) && Objects.equals(((NodeKey) other).label, this.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.label);
    }
}
