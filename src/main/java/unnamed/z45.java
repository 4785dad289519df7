/*
 * Describes one column and derives its type affinity once, in the constructor, from the declared
 * type; equals and hashCode then use that affinity instead of the raw type string, so declarations
 * spelled differently but mapping to the same affinity compare equal.
 */
package unnamed;

import java.util.Locale;

/**
 * A column of a table's schema (Room's TableInfo.Column): name, declared type, not-null,
 * primary-key position (0: not in the key), default value, and where the info came from
 * (1 entity, 2 database). Equal columns have the same name, not-null, key position and type
 * affinity.
 */
public final class z45 {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    public final int affinity;

    public z45(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
        this.affinity = affinityOf(type);
    }

    /** SQLite's type affinity rules: 1 TEXT, 2 INTEGER, 3 REAL, 4 BLOB, 5 NUMERIC (Room's numbering). */
    static int affinityOf(String type) {
        // A missing type maps to 4 (BLOB).
        if (type == null) return 4;
        String t = type.toUpperCase(Locale.US);
        // Order matters: the INT test runs first, so a declared type of POINT maps to 2 because it
        // contains INT, and CHARINT gives 2 rather than 1.
        if (t.contains("INT")) return 2;
        if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return 1;
        if (t.contains("BLOB")) return 4;
        // FLOA and DOUB catch FLOAT and DOUBLE; a type such as DECIMAL or DATE matches nothing and
        // falls through to 5.
        if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return 3;
        return 5;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof z45)) return false;
        z45 o = (z45) other;
        // defaultValue, the type text and createdFrom are left out, so a column seen with and
        // without a default still matches.
        return primaryKeyPosition == o.primaryKeyPosition && name.equals(o.name) && notNull == o.notNull
                && affinity == o.affinity;
    }

    @Override
    public int hashCode() {
        return ((name.hashCode() * 31 + affinity) * 31 + (notNull ? 1231 : 1237)) * 31 + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + (defaultValue == null ? "undefined" : defaultValue) + "'}";
    }
}
