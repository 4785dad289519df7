/*
 * An immutable keyed list node whose equality and hash cover both the key and the items.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A JSON array / YAML sequence in a structure tree: its key in the parent (null for none) and its items. */
public class ListValue implements Keyed {
    public final String key;
    public final List items;

    public ListValue(String key, List items) {
        this.key = key;
        // Replacing a null items list with an empty one lets equals and hashCode use items without
        // a null check; only the key may stay null.
        this.items = items != null ? items : Collections.emptyList();
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public boolean equals(Object o) {
        // Keys are compared null-tolerantly through Objects.equals, while items use their own
        // equals.
        return o instanceof ListValue && java.util.Objects.equals(((ListValue) o).key, this.key) && ((ListValue) o).items.equals(this.items);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.key, this.items);
    }

    @Override
    public String toString() {
        return "List(" + this.key + ", " + this.items + ")";
    }
}
