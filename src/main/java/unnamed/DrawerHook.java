/*
 * Another name for NumberedFunction; the kind number is passed through unchanged.
 */
package unnamed;

/** Default steps of the graph pipeline under the name the ER surface uses; see {@link NumberedFunction}. */
public final class DrawerHook extends NumberedFunction {
    public DrawerHook(int kind) {
        super(kind);
    }
}
