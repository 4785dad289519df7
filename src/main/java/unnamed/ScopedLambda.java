package unnamed;

/**
 * The ArchiMate diagram's (ir, laidOut) functions by kind. 0: the canvas background (none: the
 * drawing sits on the host's background, so null keeps the engine's transparent default);
 * 1: the cluster step (group boxes around their members, DiagramDrawer.layoutClusters);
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
                if (ir instanceof DeploymentDiagram && laidOut instanceof LayoutResult) {
                    return DiagramDrawer.layoutClusters((DeploymentDiagram) ir, (LayoutResult) laidOut);
                }
                return laidOut;
            default:
                return this.diagram.graphBuilder.render((DeploymentDiagram) ir, (LayoutResult) laidOut);
        }
    }
}
