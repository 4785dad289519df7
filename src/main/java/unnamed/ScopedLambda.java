/*
 * A two-argument function whose behaviour is picked by kind on every call: kind 0 returns null,
 * kind 1 rebuilds the layout with converted geometry and group boxes, and any other kind renders.
 * For kind 1 the input layout is left unchanged. Node bounds and edge routes are copied into new
 * containers, converted, and passed to LayoutResult.copy, and cluster boxes are then computed over
 * the converted bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ArchiMate diagram's (ir, laidOut) functions by kind. 0: the canvas background (none: the
 * drawing sits on the host's background, so null keeps the engine's transparent default);
 * 1: the cluster step (the node boxes as Rects and route points as Points, each group's box around its members and nested
 * groups, ArchimateDiagram.clusterBounds; the canvas grown to take them in);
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
                // The ArchiMate steps read every box as a Rect and every route point as a Point.
                LayoutResult given = (LayoutResult) laidOut;
                // LinkedHashMap keeps the node bounds in the input's iteration order, so later
                // steps see the same node order.
                LinkedHashMap rects = new LinkedHashMap();
                for (Object e : given.nodeBounds.entrySet()) {
                    rects.put(((Map.Entry) e).getKey(), Rect.of((Bounds) ((Map.Entry) e).getValue()));
                }
                ArrayList routes = new ArrayList();
                for (Object r : given.edgeRoutes) {
                    ArrayList points = new ArrayList();
                    for (Object p : ((EdgeRoute) r).points) {
                        points.add(Point.of((Point2) p));
                    }
                    // Each route is rebuilt through withPoints with its converted points, and
                    // routes keep their original order.
                    routes.add(EdgeRoute.withPoints((EdgeRoute) r, points));
                }
                LayoutResult laid = LayoutResult.copy(given, null, rects, routes, null, null, 0L, 0x39);
                // A single map is filled by clusterBounds for every cluster in the IR, so it ends
                // up holding every group's box.
                LinkedHashMap boxes = new LinkedHashMap();
                // The IR must be a DeploymentDiagram here, or the cast throws.
                for (Object cluster : ((DeploymentDiagram) ir).clusters) {
                    // Uses laid's bounds rather than given's, so the boxes are computed from the
                    // converted Rects.
                    this.diagram.clusterBounds((ClusterNode) cluster, laid.nodeBounds, boxes);
                }
                return DiagramDrawer.withClusters(laid, boxes);
            default:
                // Every kind other than 0 and 1 lands here, so an unknown kind draws rather than
                // failing.
                return this.diagram.graphBuilder.render((DeploymentDiagram) ir, (LayoutResult) laidOut);
        }
    }
}
