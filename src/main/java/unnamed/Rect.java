/*
 * Adds a Point view of the origin to Bounds. of returns the same object when it is already a Rect,
 * and otherwise copies the origin and size into a new one.
 */
package unnamed;

/** A rectangle under the name the ArchiMate files use; it is a {@link Bounds} whose origin reads as a {@link Point}. */
public class Rect extends Bounds {
    public final Point origin;

    public Rect(Point2 origin, Size3 size) {
        super(origin, size);
        this.origin = Point.of(origin);
    }

    public static Rect of(Bounds b) {
        return b instanceof Rect ? (Rect) b : new Rect(b.origin, b.size);
    }
}
