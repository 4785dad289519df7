/*
 * Stores path steps as one unmodifiable copy of the caller's list, and derives from it the
 * end-point list and the bounding box. Later changes to the list given to the constructor never
 * reach the path. Every element is cast to PathSegment only when it is read, so a list holding
 * anything else fails in vertices or bounds, not at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A path: a list of {@link PathSegment} steps. {@link #commands}, {@link #segments} and
 * {@link #points} name the same list. {@link Path2} and {@link VectorPath} are paths under other
 * names.
 */
public class PathShape {
    public final List commands;
    public final List segments;
    public final List points;

    public PathShape(List commands) {
        this.commands = Collections.unmodifiableList(new ArrayList(commands));
        this.segments = this.commands;
        this.points = this.commands;
    }

    /** The end points of the steps, in order (closes skipped). */
    public final List<Point2> vertices() {
        List<Point2> out = new ArrayList<>();
        for (Object c : this.commands) {
            Point2 p = ((PathSegment) c).endPoint();
            if (p != null) {
                out.add(p);
            }
        }
        return out;
    }

    /** The box around every point of the path (control points included); null when empty. */
    public final Bounds bounds() {
        // Starting from an inverted box lets the first point set all four edges; if no point is
        // seen, l stays above r and null is returned. E.g. MoveTo(0,0) then a CurveTo with c1
        // (5,-2), c2 (8,3) and end (10,0) gives l 0, t -2, r 10, b 3.
        float l = Float.POSITIVE_INFINITY, t = Float.POSITIVE_INFINITY, r = Float.NEGATIVE_INFINITY, b = Float.NEGATIVE_INFINITY;
        for (Object c : this.commands) {
            List<Point2> ps = new ArrayList<>();
            if (c instanceof CurveTo) {
                ps.add(((CurveTo) c).c1);
                ps.add(((CurveTo) c).c2);
            }
            Point2 e = ((PathSegment) c).endPoint();
            if (e != null) {
                ps.add(e);
            }
            for (Point2 p : ps) {
                l = Math.min(l, p.x);
                t = Math.min(t, p.y);
                r = Math.max(r, p.x);
                b = Math.max(b, p.y);
            }
        }
        return l > r ? null : Bounds.fromLTRB(l, t, r, b);
    }

    /** A polyline through points (MoveTo then LineTo each). */
    public static PathShape polyline(List<Point2> pts) {
        List out = new ArrayList();
        // An empty list gives an empty path, whose bounds are null; three points give MoveTo,
        // LineTo, LineTo.
        for (int i = 0; i < pts.size(); i++) {
            out.add(i == 0 ? new MoveTo(pts.get(i)) : new LineTo(pts.get(i)));
        }
        return new PathShape(out);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PathShape && ((PathShape) other).commands.equals(this.commands);
    }

    @Override
    public int hashCode() {
        return this.commands.hashCode();
    }

    @Override
    public String toString() {
        return "Path(" + this.commands + ")";
    }
}
