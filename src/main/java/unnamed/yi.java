/*
 * Holds two mutable float components, a and b, read and written directly; equality compares both
 * with ==, the hash combines their float hashes as a's times 31 plus b's, and toString labels them
 * v1 and v2.
 */
package unnamed;

/** A two-value animation vector (Compose's AnimationVector2D) under its short name: a and b. */
public final class yi {
    public float a;
    public float b;

    public yi(float v1, float v2) {
        this.a = v1;
        this.b = v2;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof yi && ((yi) o).a == a && ((yi) o).b == b;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a) * 31 + Float.hashCode(b);
    }

    @Override
    public String toString() {
        return "AnimationVector2D: v1 = " + a + ", v2 = " + b;
    }
}
