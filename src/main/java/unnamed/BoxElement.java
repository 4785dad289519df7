/*
 * Holds the two corner points as given. Nothing orders them, so either one may be the top left.
 */
package unnamed;

/** A box drawn between two corner points (a drawing element; its hit box is padded by 12 on every side). */
public final class BoxElement {
    public final Point2 start;
    public final Point2 end;

    public BoxElement(Point2 start, Point2 end) {
        this.start = start;
        this.end = end;
    }
}
