/*
 * A path step drawing a straight segment to one point; both fields hold the same Point2, and
 * equality depends on that point alone.
 */
package unnamed;

/** Path step: a straight line to {@link #point}. */
public class LineTo implements PathCommand, PathElement {
    public final Point2 point;
    public final Point2 p;

    public LineTo(Point2 point) {
        this.point = point;
        this.p = point;
    }

    @Override
    public Point2 endPoint() {
        return this.point;
    }

    @Override
    public boolean equals(Object other) {
        // LineToPath extends LineTo, so a LineToPath and a LineTo with equal points compare equal.
        return other instanceof LineTo && ((LineTo) other).point.equals(this.point);
    }

    @Override
    public int hashCode() {
        // Equal points give equal hashes, matching equals; the +2 only shifts the point's hash.
        return this.point.hashCode() + 2;
    }

    @Override
    public String toString() {
        return "LineTo(" + this.point + ")";
    }
}
