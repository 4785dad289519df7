/*
 * Builds diagram outlines as PathShape command lists of moves, lines, cubics and closes. polygon()
 * makes most of them, and round parts use quarter-arcs whose control points lie K times the radius
 * out. pointAt and dist measure edge routes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Outline paths of node shapes and markers, in diagram units. */
public final class ShapePaths {
    /** Cubic Bézier circle constant (control distance / radius). */
    public static final float K = 0.5522848f;

    private ShapePaths() {
    }

    /**
     * The first point is a move, the rest are lines, and the close returns to the first point;
     * with no points only the close remains.
     */
    public static PathShape polygon(Point2... points) {
        List cmds = new ArrayList();
        for (int i = 0; i < points.length; i++) {
            cmds.add(i == 0 ? new MoveTo(points[i]) : new LineTo(points[i]));
        }
        cmds.add(ClosePath.INSTANCE);
        return new PathShape(cmds);
    }

    /** An ellipse filling r (a circle when r is square). */
    public static PathShape ellipse(Bounds r) {
        // Starts at the rightmost point and goes through bottom, left and top, which is clockwise
        // when y grows downward; a 100 by 60 box gives rx 50, ry 30, kx about 27.6 and ky about
        // 16.6.
        float cx = r.centerX(), cy = r.centerY(), rx = r.width() / 2f, ry = r.height() / 2f;
        float kx = rx * K, ky = ry * K;
        List cmds = new ArrayList();
        cmds.add(new MoveTo(new Point2(cx + rx, cy)));
        cmds.add(new CurveTo(new Point2(cx + rx, cy + ky), new Point2(cx + kx, cy + ry), new Point2(cx, cy + ry)));
        cmds.add(new CurveTo(new Point2(cx - kx, cy + ry), new Point2(cx - rx, cy + ky), new Point2(cx - rx, cy)));
        cmds.add(new CurveTo(new Point2(cx - rx, cy - ky), new Point2(cx - kx, cy - ry), new Point2(cx, cy - ry)));
        cmds.add(new CurveTo(new Point2(cx + kx, cy - ry), new Point2(cx + rx, cy - ky), new Point2(cx + rx, cy)));
        cmds.add(ClosePath.INSTANCE);
        return new PathShape(cmds);
    }

    public static PathShape circle(Point2 center, float radius) {
        return ellipse(new Bounds(new Point2(center.x - radius, center.y - radius), new Size3(radius * 2f, radius * 2f)));
    }

    public static PathShape diamond(Bounds r) {
        return polygon(new Point2(r.centerX(), r.top()), new Point2(r.right(), r.centerY()), new Point2(r.centerX(), r.bottom()),
                new Point2(r.left(), r.centerY()));
    }

    public static PathShape hexagon(Bounds r) {
        // Side points cut in by a quarter of the width, capped at half the height: 100 by 40 gives
        // min(25, 20) = 20.
        float inset = Math.min(r.width() / 4f, r.height() / 2f);
        return polygon(new Point2(r.left() + inset, r.top()), new Point2(r.right() - inset, r.top()), new Point2(r.right(), r.centerY()),
                new Point2(r.right() - inset, r.bottom()), new Point2(r.left() + inset, r.bottom()), new Point2(r.left(), r.centerY()));
    }

    /** A parallelogram leaning right (lean = true) or left. */
    public static PathShape parallelogram(Bounds r, boolean leanRight) {
        // The slant is a fifth of the width, capped at half the height, so 100 by 40 gives 20;
        // leaning right moves the top edge right by s and pulls the bottom edge's right end in by
        // s.
        float s = Math.min(r.width() / 5f, r.height() / 2f);
        if (leanRight) {
            return polygon(new Point2(r.left() + s, r.top()), new Point2(r.right(), r.top()), new Point2(r.right() - s, r.bottom()),
                    new Point2(r.left(), r.bottom()));
        }
        return polygon(new Point2(r.left(), r.top()), new Point2(r.right() - s, r.top()), new Point2(r.right(), r.bottom()),
                new Point2(r.left() + s, r.bottom()));
    }

    /** A trapezoid wider at the bottom (or at the top when inverted). */
    public static PathShape trapezoid(Bounds r, boolean inverted) {
        // Uses the same slant as parallelogram; uninverted, the top edge is inset by s at both
        // ends, and inverted, the bottom edge is.
        float s = Math.min(r.width() / 5f, r.height() / 2f);
        if (!inverted) {
            return polygon(new Point2(r.left() + s, r.top()), new Point2(r.right() - s, r.top()), new Point2(r.right(), r.bottom()),
                    new Point2(r.left(), r.bottom()));
        }
        return polygon(new Point2(r.left(), r.top()), new Point2(r.right(), r.top()), new Point2(r.right() - s, r.bottom()),
                new Point2(r.left() + s, r.bottom()));
    }

    /** A box with a notch on its left side (Mermaid's "flag"/asymmetric shape). */
    public static PathShape flag(Bounds r) {
        // The notch tip sits half the height in from the left on the centre line, so a 40-high box
        // is notched 20 deep.
        float s = r.height() / 2f;
        return polygon(new Point2(r.left(), r.top()), new Point2(r.right(), r.top()), new Point2(r.right(), r.bottom()),
                new Point2(r.left(), r.bottom()), new Point2(r.left() + s, r.centerY()));
    }

    /** A cylinder outline (a database): the side walls and the bottom and top ellipse halves. */
    public static PathShape cylinder(Bounds r) {
        // The ellipse half-height is a sixth of the height, capped at 10: 90 high gives 10 and 30
        // high gives 5. t and b are where the side walls end.
        float ry = Math.min(r.height() / 6f, 10f);
        float l = r.left(), rt = r.right(), t = r.top() + ry, b = r.bottom() - ry, cx = r.centerX(), rx = r.width() / 2f;
        float kx = rx * K, ky = ry * K;
        List cmds = new ArrayList();
        cmds.add(new MoveTo(new Point2(l, t)));
        // Arcs up to the box top as the back half of the top ellipse, then follows the right wall
        // and the front half of the bottom ellipse down to the box bottom; the close draws the
        // left wall.
        cmds.add(new CurveTo(new Point2(l, t - ky), new Point2(cx - kx, t - ry), new Point2(cx, t - ry)));
        cmds.add(new CurveTo(new Point2(cx + kx, t - ry), new Point2(rt, t - ky), new Point2(rt, t)));
        cmds.add(new LineTo(new Point2(rt, b)));
        cmds.add(new CurveTo(new Point2(rt, b + ky), new Point2(cx + kx, b + ry), new Point2(cx, b + ry)));
        cmds.add(new CurveTo(new Point2(cx - kx, b + ry), new Point2(l, b + ky), new Point2(l, b)));
        cmds.add(ClosePath.INSTANCE);
        return new PathShape(cmds);
    }

    /** The front edge of a cylinder's top (drawn over the outline). */
    public static PathShape cylinderRim(Bounds r) {
        // Uses the same ry, t and centre as cylinder so it meets the outline, but arcs down to t +
        // ry and is left open.
        float ry = Math.min(r.height() / 6f, 10f);
        float l = r.left(), rt = r.right(), t = r.top() + ry, cx = r.centerX(), rx = r.width() / 2f;
        float kx = rx * K, ky = ry * K;
        List cmds = new ArrayList();
        cmds.add(new MoveTo(new Point2(l, t)));
        cmds.add(new CurveTo(new Point2(l, t + ky), new Point2(cx - kx, t + ry), new Point2(cx, t + ry)));
        cmds.add(new CurveTo(new Point2(cx + kx, t + ry), new Point2(rt, t + ky), new Point2(rt, t)));
        return new PathShape(cmds);
    }

    /** A filled triangle with its tip at tip, pointing from from to tip (length long, width wide at the base). */
    public static PathShape arrowHead(Point2 from, Point2 tip, float length, float width) {
        float dx = tip.x - from.x, dy = tip.y - from.y;
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        // When from equals tip, dividing by 1 instead of 0 avoids NaN, and the head then collapses
        // onto the tip.
        float d = len > 1.0e-4f ? len : 1f;
        float ux = dx / d, uy = dy / d;
        float bx = tip.x - ux * length, by = tip.y - uy * length;
        // o is the direction turned a quarter and half the width long: from (0,0) to (10,0) with
        // length 6 and width 4 gives (10,0), (4,2) and (4,-2).
        float ox = -uy * width / 2f, oy = ux * width / 2f;
        return polygon(tip, new Point2(bx + ox, by + oy), new Point2(bx - ox, by - oy));
    }

    /** An X of size across centred on c, as two strokes. */
    public static PathShape cross(Point2 c, float size) {
        // Two separate diagonals through c, each begun by its own move; size 10 spans c ± 5 on
        // both axes.
        float h = size / 2f;
        List cmds = new ArrayList();
        cmds.add(new MoveTo(new Point2(c.x - h, c.y - h)));
        cmds.add(new LineTo(new Point2(c.x + h, c.y + h)));
        cmds.add(new MoveTo(new Point2(c.x + h, c.y - h)));
        cmds.add(new LineTo(new Point2(c.x - h, c.y + h)));
        return new PathShape(cmds);
    }

    /** The point at parameter t of the route (polyline by length, or the cubic chain for Bezier routes). */
    public static Point2 pointAt(EdgeRoute route, float t) {
        List<Point2> p = route.points;
        if (p.isEmpty()) {
            return Point2.ORIGIN;
        }
        // Exactly four Bezier points form one cubic, evaluated by the Bernstein form; t is the
        // curve parameter, so equal steps of t need not cover equal distances.
        if (route.kind == CurveKind.Bezier && p.size() == 4) {
            float u = 1f - t;
            float x = u * u * u * p.get(0).x + 3 * u * u * t * p.get(1).x + 3 * u * t * t * p.get(2).x + t * t * t * p.get(3).x;
            float y = u * u * u * p.get(0).y + 3 * u * u * t * p.get(1).y + 3 * u * t * t * p.get(2).y + t * t * t * p.get(3).y;
            return new Point2(x, y);
        }
        float total = 0f;
        for (int i = 1; i < p.size(); i++) {
            total += dist(p.get(i - 1), p.get(i));
        }
        // For (0,0), (10,0), (10,10) and t 0.75: total is 20 and want is 15; the first segment
        // leaves 5, and the last gives f 0.5, so the point is (10,5).
        float want = total * t;
        for (int i = 1; i < p.size(); i++) {
            float seg = dist(p.get(i - 1), p.get(i));
            // The last segment always answers and f is capped at 1, so t above 1 gives the final
            // point; a zero-length segment gives f 0 rather than dividing by zero.
            if (want <= seg || i == p.size() - 1) {
                float f = seg > 0 ? Math.min(1f, want / seg) : 0f;
                return new Point2(p.get(i - 1).x + (p.get(i).x - p.get(i - 1).x) * f, p.get(i - 1).y + (p.get(i).y - p.get(i - 1).y) * f);
            }
            want -= seg;
        }
        // Reached only when the route has one point and neither loop runs.
        return p.get(p.size() - 1);
    }

    public static float dist(Point2 a, Point2 b) {
        float dx = b.x - a.x, dy = b.y - a.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
