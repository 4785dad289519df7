/*
 * Holds one table's schema and compares it with another by name, columns and foreign keys. Indices
 * count only when both sides have them.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/** A table's schema (Room's TableInfo): name, columns by name, foreign keys and indices. */
public final class c55 {
    public final String name;
    public final Map<String, z45> columns;
    public final Set<Object> foreignKeys;
    public final Set<b55> indices;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public c55(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof c55)) return false;
        c55 o = (c55) other;
        if (!name.equals(o.name) || !columns.equals(o.columns) || !foreignKeys.equals(o.foreignKeys)) return false;
        // A null index set on either side skips the index check, so a schema read without indices
        // matches one that has them.
        return indices == null || o.indices == null || indices.equals(o.indices);
    }

    @Override
    public int hashCode() {
        // Indices stay out of the hash because equals may ignore them; including them would let
        // two equal schemas hash differently.
        return (name.hashCode() * 31 + columns.hashCode()) * 31 + foreignKeys.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
