/*
 * Adds no behaviour to Pair, and it compares equal to a plain Pair with equal values.
 */
package unnamed;

/** Two values (Kotlin's Pair) under the name some files use; see {@link Pair}. */
public class PairValue<A, B> extends Pair<A, B> {
    public PairValue(A first, B second) {
        super(first, second);
    }
}
