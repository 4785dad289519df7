/*
 * Passes a kind and a payload straight to DotLayoutCallback, which decides what they mean.
 */
package unnamed;

/**
 * The node-size function of the activity builder's DotLayoutEngine: {@link DotLayoutCallback}
 * under the name ActivityDiagramBuilder constructs (kind 1: sizes from the builder's labelCache).
 */
public class LayoutCallback extends DotLayoutCallback {
    public LayoutCallback(int kind, Object payload) {
        super(kind, payload);
    }
}
