/*
 * Adds no behaviour: it builds the same two-source union as EdgeInsets, whose getters take the
 * larger value on each side.
 */
package unnamed;

/** The union of two window insets under the name some files use; see {@link EdgeInsets}. */
public class EdgePair extends EdgeInsets {
    public EdgePair(InsetsSource first, InsetsSource second) {
        super(first, second);
    }
}
