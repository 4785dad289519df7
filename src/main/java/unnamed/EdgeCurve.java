/*
 * Wraps an EdgeRoute with the edge's presentation data. forEdge copies label, style, arrows and
 * payload from a DeploymentRelation, the public constructor leaves them unset, and withPoints
 * reroutes a curve while carrying every field over. routing always equals the kind the base class
 * resolved.
 */
package unnamed;

import java.util.List;

/**
 * An edge route under the name the graph layouts use (an {@link EdgeRoute}). The renderers that
 * name it so also read the edge's label, style, arrows and properties from it; those are filled
 * when the route is made from an edge ({@link #forEdge}), else null.
 */
public class EdgeCurve extends EdgeRoute {
    public final DiagramLabel label;
    public final LineDefaults edgeStyle;
    public final ArrowDirection arrows;
    public final java.util.Map properties;
    public final CurveKind routing;

    public EdgeCurve(String from, String to, List points, Object kind) {
        this(from, to, points, kind, null);
    }

    private EdgeCurve(String from, String to, List points, Object kind, DeploymentRelation edge) {
        super(from, to, points, kind);
        this.label = edge != null ? edge.label : null;
        this.edgeStyle = edge != null ? edge.style : null;
        this.arrows = edge != null ? edge.arrow : null;
        // Unlike the other edge fields, properties falls back to an empty map rather than null, so
        // readers can iterate it without a null check.
        this.properties = edge != null ? edge.payload : java.util.Collections.emptyMap();
        this.routing = this.kind;
    }

    /**
     * Copies all edge data from route and swaps only the points; from, to and kind also come from
     * route, so the result stays the same edge.
     */
    private EdgeCurve(EdgeCurve route, List points) {
        super(route.from, route.to, points, route.kind);
        this.label = route.label;
        this.edgeStyle = route.edgeStyle;
        this.arrows = route.arrows;
        this.properties = route.properties;
        this.routing = this.kind;
    }

    public static EdgeCurve forEdge(DeploymentRelation edge, List points, Object kind) {
        return new EdgeCurve(edge.from, edge.to, points, kind, edge);
    }

    public static EdgeCurve withPoints(EdgeCurve route, List points) {
        return new EdgeCurve(route, points);
    }
}
