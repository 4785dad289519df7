/*
 * Represents a keyed map node with value equality: two MapValues are equal when their keys match
 * (null equals null) and their entry lists are equal in order.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A JSON object / YAML mapping in a structure tree: its key in the parent (null at the root) and its entries (each a keyed value). */
public class MapValue implements Keyed {
    public final String key;
    public final List entries;

    public MapValue(String key, List entries) {
        this.key = key;
        // A null entries list becomes an empty list, so equals, hashCode and toString never meet
        // null.
        this.entries = entries != null ? entries : Collections.emptyList();
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MapValue && java.util.Objects.equals(((MapValue) o).key, this.key) && ((MapValue) o).entries.equals(this.entries);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.key, this.entries);
    }

    @Override
    public String toString() {
        return "Map(" + this.key + ", " + this.entries + ")";
    }
}
