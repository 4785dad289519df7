/*
 * An immutable triple of floats with value equality.
 */
package unnamed;

/** Three floats (x, y, z) as one value. */
public final class Float3 {
    public final float x;
    public final float y;
    public final float z;

    public Float3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        // Uses Float.compare, not ==, so NaN equals NaN and 0.0f differs from -0.0f, in line with
        // the hashCode built from Float.hashCode.
        return other instanceof Float3 && Float.compare(((Float3) other).x, x) == 0 && Float.compare(((Float3) other).y, y) == 0
                && Float.compare(((Float3) other).z, z) == 0;
    }

    @Override
    public int hashCode() {
        // Folds x, y and z with the multiplier 31, the same shape as a data-class hash.
        return (Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + Float.hashCode(z);
    }

    @Override
    public String toString() {
        return "Float3(" + x + ", " + y + ", " + z + ')';
    }
}
