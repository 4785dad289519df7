/*
 * Holds one mutable float. a(0) returns it, and any other index throws IndexOutOfBoundsException.
 */
package unnamed;

/** A one-value animation vector (Compose's AnimationVector1D) under its short name: a the value; a(i) reads it by index. */
public final class xi {
    public float a;

    public xi(float value) {
        this.a = value;
    }

    public float a(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("AnimationVector1D has no index " + index);
        }
        return a;
    }

    @Override
    public boolean equals(Object o) {
        // Uses float ==, so an xi holding NaN is never equal to another xi, while 0.0f and -0.0f
        // count as equal.
        return o instanceof xi && ((xi) o).a == a;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a);
    }

    @Override
    public String toString() {
        return "AnimationVector1D: value = " + a;
    }
}
