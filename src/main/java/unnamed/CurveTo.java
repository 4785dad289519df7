/*
 * Represents one cubic Bézier path step that serves as both a PathCommand and a PathElement. Its
 * end point is the step's target point.
 */
package unnamed;

import java.util.Objects;

/** Path step: a cubic Bézier through control points c1, c2 to {@link #point}. */
public class CurveTo implements PathCommand, PathElement {
    public final Point2 c1;
    public final Point2 c2;
    public final Point2 point;
    /**
     * Holds the same object as point; equals and hashCode ignore it and compare only c1, c2 and
     * point.
     */
    public final Point2 p;

    public CurveTo(Point2 c1, Point2 c2, Point2 point) {
        this.c1 = c1;
        this.c2 = c2;
        this.point = point;
        this.p = point;
    }

    @Override
    public Point2 endPoint() {
        return this.point;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CurveTo)) {
            return false;
        }
        CurveTo o = (CurveTo) other;
        // Compares the points with their own equals, so steps built from equal but distinct Point2
        // objects are equal.
        return o.c1.equals(this.c1) && o.c2.equals(this.c2) && o.point.equals(this.point);
    }

    @Override
    public int hashCode() {
        // Hashes the same three points that equals compares, so equal steps hash alike.
        return Objects.hash(this.c1, this.c2, this.point);
    }

    @Override
    public String toString() {
        return "CubicTo(" + this.c1 + ", " + this.c2 + ", " + this.point + ")";
    }
}
