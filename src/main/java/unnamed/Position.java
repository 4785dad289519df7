/*
 * Subclass of Point2 with float and double constructors and a converter.
 */
package unnamed;

/** A diagram point under the name the activity renderer uses; it is a {@link Point2}. */
public class Position extends Point2 {
    public Position(float x, float y) {
        super(x, y);
    }

    public Position(double x, double y) {
        // Narrows doubles to float, so any extra precision is lost; 0.1 becomes the nearest float.
        super((float) x, (float) y);
    }

    public static Position of(Point2 p) {
        // A Position is returned as it is; any other Point2 is copied by its x and y.
        return p instanceof Position ? (Position) p : new Position(p.x, p.y);
    }
}
