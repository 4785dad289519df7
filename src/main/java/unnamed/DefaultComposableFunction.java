/*
 * apply never reads kind: for every kind it ignores ir and returns laidOut as it is.
 */
package unnamed;

/**
 * The default of an optional (ir, laidOut) layout step. 8: the edge-route step left out, so the
 * layout passes through unchanged.
 */
public final class DefaultComposableFunction implements ComposableFunction {
    public final int kind;

    public DefaultComposableFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object ir, Object laidOut) {
        return laidOut;
    }
}
