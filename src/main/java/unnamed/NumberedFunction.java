/*
 * Picks its behaviour from kind, which is fixed at construction. The two-argument invoke runs the
 * cluster layout only for kind 15 and otherwise returns laidOut untouched. The one-argument invoke
 * reads a node's style fill only for kind 29 and otherwise returns its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Default steps of the graph pipeline, by kind: 14 route step and 16 final step (ir, laidOut) ->
 * laidOut unchanged; 15 cluster step (ir, laidOut) -> laidOut with cluster boxes and bounds
 * ({@link DiagramDrawer#layoutClusters}); 29 node fill (node) -> the fill of the node's style.
 */
public class NumberedFunction implements Function1, Function2, ComposableFunction {
    public final int kind;

    public NumberedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node) {
        if (this.kind == 29) {
            return ((DeploymentNode) node).style.fill;
        }
        return node;
    }

    @Override
    public Object invoke(Object ir, Object laidOut) {
        if (this.kind == 15) {
            return DiagramDrawer.layoutClusters((DeploymentDiagram) ir, (LayoutResult) laidOut);
        }
        return laidOut;
    }
}
