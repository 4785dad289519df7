/*
 * Holds one index of a table schema and compares two indices by uniqueness, columns and orders,
 * with any two names that carry the generated prefix counting as the same name.
 */
package unnamed;

import java.util.List;

/** An index of a table's schema (Room's TableInfo.Index): name, unique, its columns and their orders ("ASC"/"DESC"). */
public final class b55 {
    public final String name;
    public final boolean unique;
    public final List<String> columns;
    public final List<String> orders;

    public b55(String name, boolean unique, List<String> columns, List<String> orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof b55)) return false;
        b55 o = (b55) other;
        // The column and order lists compare element by element, so the same columns in another
        // order make a different index.
        if (unique != o.unique || !columns.equals(o.columns) || !orders.equals(o.orders)) return false;
        // Room names its own indices index_<table>_<columns>; such names compare by prefix only.
        boolean generated = name.startsWith("index_") && o.name.startsWith("index_");
        return generated || name.equals(o.name);
    }

    @Override
    public int hashCode() {
        // Hashing the shared prefix instead of the full name keeps hashCode in step with equals:
        // two generated names that equals accepts always get the same hash.
        int h = name.startsWith("index_") ? "index_".hashCode() : name.hashCode();
        return ((h * 31 + (unique ? 1 : 0)) * 31 + columns.hashCode()) * 31 + orders.hashCode();
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "'}";
    }
}
