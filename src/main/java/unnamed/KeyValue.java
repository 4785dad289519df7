/*
 * Adds no members, so any KeyValue can be passed where a Pair is expected.
 */
package unnamed;

/** A pair under the name some files use; it is a {@link Pair}. */
public class KeyValue<A, B> extends Pair<A, B> {
    public KeyValue(A first, B second) {
        super(first, second);
    }
}
