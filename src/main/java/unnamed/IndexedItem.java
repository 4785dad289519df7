/*
 * Immutable index-value pair with value-based equality; the value may be null.
 */
package unnamed;

/** A value with its index (Kotlin's IndexedValue). */
public class IndexedItem {
    public final int index;
    public final Object value;

    public IndexedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Both index and value must match; Objects.equals makes two null values compare equal.
        return other instanceof IndexedItem && ((IndexedItem) other).index == this.index
                && java.util.Objects.equals(((IndexedItem) other).value, this.value);
    }

    @Override
    public int hashCode() {
        return this.index * 31 + java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints under the name IndexedValue, not IndexedItem.
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
