/*
 * Adds no members to Pair and only forwards both values to Pair's constructor.
 */
package unnamed;

/** A pair under the name some files use; it is a {@link Pair}. */
public class ValuePair<A, B> extends Pair<A, B> {
    public ValuePair(A first, B second) {
        super(first, second);
    }
}
