/*
 * Pairs a removed flag with the page item it refers to, storing both through Pair's constructor.
 */
package unnamed;

/** Two values of a page result: first whether the item was removed, second the item. */
public class ResultPair<A, B> extends Pair<A, B> {
    public ResultPair(A first, B second) {
        super(first, second);
    }
}
