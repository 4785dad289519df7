/*
 * Wraps one packed long so it can be compared and hashed as a value; equality and hash use only
 * that long, and toString formats it through me3.i.
 */
package unnamed;

/** A packed offset a zoom transition starts from (the gesture state's first part); value is the packed Offset. */
public final class Velocity {
    public final long value;

    public Velocity(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Velocity && ((Velocity) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "Velocity(value=" + me3.i(value) + ")";
    }
}
