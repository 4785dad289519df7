/*
 * Stores an edge's endpoints, an immutable copy of its points and a resolved CurveKind, and turns
 * them into path commands. toPath reads the points as cubic segments only when their count fits
 * the start-plus-triples shape, and as straight lines otherwise. withPoints rebuilds a route with
 * the same ends and kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The laid-out path of one edge: from and to node ids, the route points (Point2) and how they are
 * joined ({@link CurveKind}: for Bezier the points are start, then control, control, end triples).
 * kind, curve and style name the same value. EdgeCurve is the same route under another name.
 */
public class EdgeRoute {
    public final String from;
    public final String to;
    public final List points;
    public final CurveKind kind;
    public final CurveKind curve;
    public final CurveKind style;

    public EdgeRoute(String from, String to, List points, Object kind) {
        this.from = from;
        this.to = to;
        // Copying before wrapping means later changes to the caller's list do not reach the route;
        // null becomes an empty list.
        this.points = points != null ? Collections.unmodifiableList(new ArrayList(points)) : Collections.emptyList();
        // kind arrives as an Object and CurveKind.of resolves it once; curve and style share that
        // result.
        this.kind = CurveKind.of(kind);
        this.curve = this.kind;
        this.style = this.kind;
    }

    /** The same route through other points. */
    public static EdgeRoute withPoints(EdgeRoute route, List points) {
        // The result is always a plain EdgeRoute, even when given an EdgeCurve;
        // EdgeCurve.withPoints keeps the extra fields.
        return new EdgeRoute(route.from, route.to, points, route.kind);
    }

    /** The route as a path: a polyline, or a chain of cubic curves for Bezier routes. */
    public final PathShape toPath() {
        List<Point2> pts = this.points;
        if (pts.isEmpty()) {
            return new PathShape(Collections.emptyList());
        }
        List cmds = new ArrayList();
        cmds.add(new MoveTo(pts.get(0)));
        // Bezier needs 1 + 3n points. With 7 points the loop emits two CurveTo commands, from
        // indices 1-3 and 4-6. With 5 or 6 points the check fails and the route is drawn as a
        // polyline instead.
        if (this.kind == CurveKind.Bezier && pts.size() >= 4 && (pts.size() - 1) % 3 == 0) {
            for (int i = 1; i + 2 < pts.size(); i += 3) {
                cmds.add(new CurveTo(pts.get(i), pts.get(i + 1), pts.get(i + 2)));
            }
        } else {
            for (int i = 1; i < pts.size(); i++) {
                cmds.add(new LineTo(pts.get(i)));
            }
        }
        return new PathShape(cmds);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EdgeRoute)) {
            return false;
        }
        EdgeRoute o = (EdgeRoute) other;
        // Compares only ends, points and kind, so an EdgeCurve can equal an EdgeRoute with the
        // same path.
        return Objects.equals(this.from, o.from) && Objects.equals(this.to, o.to) && this.points.equals(o.points) && this.kind == o.kind;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.from, this.to, this.points, this.kind);
    }

    @Override
    public String toString() {
        return "EdgeRoute(from=" + this.from + ", to=" + this.to + ", points=" + this.points + ", kind=" + this.kind + ")";
    }
}
