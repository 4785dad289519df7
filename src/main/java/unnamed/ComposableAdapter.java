/*
 * Adds no behaviour of its own; kind is passed unchanged to NumberedFunction.
 */
package unnamed;

/** Default steps of the graph pipeline under the name the ArchiMate diagram uses (14/15/16); see {@link NumberedFunction}. */
public final class ComposableAdapter extends NumberedFunction {
    public ComposableAdapter(int kind) {
        super(kind);
    }
}
