/*
 * Immutable holder of two values with value equality. Fields a and b hold the same references as
 * first and second, and the accessors, component functions, equals, hashCode and toString all read
 * first and second.
 */
package unnamed;

import java.util.Objects;

/**
 * Two values (Kotlin's Pair): {@link #first} and {@link #second}, also readable as a and b.
 * ValuePair, KeyValue and Tuple2 are pairs under other names (they extend this class).
 */
public class Pair<A, B> {
    public final A first;
    public final B second;
    public final A a;
    public final B b;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
        // a and b get the same references as first and second, and since all four are final they
        // never diverge.
        this.a = first;
        this.b = second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any Pair subclass can equal a plain Pair holding equal values, e.g. new PairValue(1, 2)
        // equals new Pair(1, 2).
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair o = (Pair) other;
        return Objects.equals(this.first, o.first) && Objects.equals(this.second, o.second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.first) * 31 + Objects.hashCode(this.second);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
