package unnamed;

import java.util.LinkedHashMap;

/**
 * The ArchiMate diagram's (ir, laidOut) functions by kind. 0: the canvas background (none: the
 * drawing sits on the host's background, so null keeps the engine's transparent default);
 * 1: the cluster step (each group's box around its members and nested groups,
 * ArchimateDiagram.clusterBounds; the canvas grown to take them in);
 * 2: the drawing (the diagram's graph renderer over the laid-out IR).
 */
public final class ScopedLambda implements ComposableFunction {
    public final ArchimateDiagram diagram;
    public final int kind;

    public ScopedLambda(ArchimateDiagram diagram, int kind) {
        this.diagram = diagram;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ir, Object laidOut) {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                LayoutResult laid = (LayoutResult) laidOut;
                LinkedHashMap boxes = new LinkedHashMap();
                for (Object cluster : ((DeploymentDiagram) ir).clusters) {
                    this.diagram.clusterBounds((ClusterNode) cluster, laid.nodeBounds, boxes);
                }
                return DiagramDrawer.withClusters(laid, boxes);
            default:
                return this.diagram.graphBuilder.render((DeploymentDiagram) ir, (LayoutResult) laidOut);
        }
    }
}
