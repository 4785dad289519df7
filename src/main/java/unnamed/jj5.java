/*
 * Generic immutable triple with null-tolerant equality over all three parts.
 */
package unnamed;

/** Three values (Kotlin's Triple under a short name): a, b, c. */
public class jj5<A, B, C> {
    public final A a;
    public final B b;
    public final C c;

    public jj5(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof jj5)) {
            return false;
        }
        jj5 t = (jj5) other;
        return java.util.Objects.equals(a, t.a) && java.util.Objects.equals(b, t.b) && java.util.Objects.equals(c, t.c);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same three parts keeps hashing consistent with equals.
        return java.util.Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        // Example: a triple of 1, null and "x" prints (1, null, x).
        return "(" + a + ", " + b + ", " + c + ")";
    }
}
