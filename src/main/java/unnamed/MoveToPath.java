/*
 * Adds no state or behavior, so it equals any MoveTo with the same point.
 */
package unnamed;

/** A {@link MoveTo} under the name the mindmap renderer uses. */
public class MoveToPath extends MoveTo {
    public MoveToPath(Point2 point) {
        super(point);
    }
}
