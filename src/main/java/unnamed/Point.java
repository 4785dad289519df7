/*
 * Lets code written against the Point name use Point2 coordinates.
 */
package unnamed;

/** A diagram point under the name some files use; it is a {@link Point2} (x, y in diagram units). */
public class Point extends Point2 {
    public Point(float x, float y) {
        super(x, y);
    }

    public Point(double x, double y) {
        super((float) x, (float) y);
    }

    /** The same coordinates as a Point (returns p itself when it already is one). */
    public static Point of(Point2 p) {
        // Returns p itself when it is already a Point; otherwise copies its x and y into a new
        // Point.
        return p instanceof Point ? (Point) p : new Point(p.x, p.y);
    }
}
