/*
 * Wraps cluster layout as a two-argument step for the pipeline's post-layout chain. Only a
 * DeploymentDiagram IR with a non-null laid-out result is changed; any other IR, or a null result,
 * is returned as given.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A post-layout step of the PlantUML ER pipeline (kind 18): (IR, laid-out diagram) -> laid-out
 * diagram with the boxes of the IR's clusters (packages) put around their members, as the graph
 * drawers do ({@link DiagramDrawer#layoutClusters}). An IR without clusters passes unchanged.
 */
public final class ErdLabelStep implements Function2 {
    public final int kind;

    public ErdLabelStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ir, Object laidOut) {
        // The cast runs before the IR check, so a laidOut that is not a LayoutResult throws
        // ClassCastException even when the IR would be skipped.
        LayoutResult laid = (LayoutResult) laidOut;
        if (ir instanceof DeploymentDiagram && laid != null) {
            return DiagramDrawer.layoutClusters((DeploymentDiagram) ir, laid);
        }
        return laid;
    }
}
