/*
 * Adds no state or behaviour; everything comes from Pair.
 */
package unnamed;

/** A pair under the name some files use; it is a {@link Pair}. */
public class Tuple2<A, B> extends Pair<A, B> {
    public Tuple2(A first, B second) {
        super(first, second);
    }
}
