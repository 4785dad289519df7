/*
 * Pairs a variance with a type and prints the projection the way Kotlin source writes it.
 */
package unnamed;

/**
 * A type argument (kotlin KTypeProjection) of an {@link n82}: its variance a and type b (both null
 * for a star projection).
 */
public final class p82 {
    public final r82 a;
    public final n82 b;

    public p82(r82 variance, n82 type) {
        this.a = variance;
        this.b = type;
    }

    @Override
    public String toString() {
        // An OUT projection of a type printed as T gives out T; a null type prints as * whatever
        // the variance.
        return b == null ? "*" : a == r82.IN ? "in " + b : a == r82.OUT ? "out " + b : String.valueOf(b);
    }
}
