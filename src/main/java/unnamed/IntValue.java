/*
 * Wraps one int with value equality: it equals only another IntValue, never an Integer, and its
 * hash is the int itself.
 */
package unnamed;

/** A boxed int (a value class's boxed form). */
public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntValue && ((IntValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "IntValue(" + value + ')';
    }
}
