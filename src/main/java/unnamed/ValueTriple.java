/*
 * Holds three immutable values whose equality, hash and text all use all three components.
 */
package unnamed;

/** Three values (Kotlin's Triple): first, second, third. */
public class ValueTriple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public ValueTriple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof lets a subclass compare equal to a plain ValueTriple with the same
        // components; type parameters are not checked.
        if (!(other instanceof ValueTriple)) {
            return false;
        }
        ValueTriple t = (ValueTriple) other;
        return java.util.Objects.equals(first, t.first) && java.util.Objects.equals(second, t.second)
                && java.util.Objects.equals(third, t.third);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        // Printed as "(a, b, c)", with null components shown as null.
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
