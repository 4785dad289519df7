/*
 * Immutable index-value pair with no equals or hashCode, so two instances compare by identity.
 */
package unnamed;

/** Kotlin IndexedValue: an element with its index (s7). */
public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
