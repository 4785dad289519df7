/*
 * A path step holding one target point, stored under two names so it fits both step interfaces.
 * Equality and the hash go by that point.
 */
package unnamed;

/** Path step: lift the pen to {@link #point}. */
public class MoveTo implements PathCommand, PathElement {
    public final Point2 point;
    /**
     * Always the same reference as point.
     */
    public final Point2 p;

    public MoveTo(Point2 point) {
        this.point = point;
        this.p = point;
    }

    @Override
    public Point2 endPoint() {
        return this.point;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof check lets a subclass instance equal a MoveTo with the same point.
        return other instanceof MoveTo && ((MoveTo) other).point.equals(this.point);
    }

    @Override
    public int hashCode() {
        // The +1 keeps this hash from matching the hash of the bare point.
        return this.point.hashCode() + 1;
    }

    @Override
    public String toString() {
        return "MoveTo(" + this.point + ")";
    }
}
