/*
 * Wraps one packed long with value equality, so keys with the same value are equal and hash alike
 * through Long.hashCode.
 */
package unnamed;

/** A lazy grid item's span as the line's item list carries it: the packed value (constraints). */
public class ComponentKey {
    public final long value;

    public ComponentKey(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComponentKey && ((ComponentKey) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
