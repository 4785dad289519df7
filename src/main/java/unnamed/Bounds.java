/*
 * An immutable rectangle stored as an origin plus a size. Edges, centre and containment are
 * computed from those two on every call. union, inflate and translate return new instances and
 * never change this one. Equality compares origin and size, so rectangles with the same edges are
 * equal however they were built.
 */
package unnamed;

/**
 * An axis-aligned rectangle in diagram units: top-left {@link #origin} and {@link #size} (the
 * engine's Rect). {@link #position} is the same point as origin. {@link Rect} and {@link Rect2}
 * are the same value under other names; they extend this class.
 */
public class Bounds {
    public static final Bounds EMPTY = new Bounds(Point2.ORIGIN, Size3.ZERO);

    public final Point2 origin;
    /**
     * The same reference as origin, so both names always read the same point.
     */
    public final Point2 position;
    /** Always a {@link Size} (the name some drawers read it by); a plain Size3 is converted. (erd) */
    public final Size size;

    public Bounds(Point2 origin, Size3 size) {
        this.origin = origin;
        this.position = origin;
        // A Size is kept as it is and any other Size3 is copied by width and height. Null stays
        // null.
        this.size = size instanceof Size || size == null ? (Size) size : new Size(size.width, size.height);
    }

    /** A rectangle from its left, top, right and bottom edges. */
    public static Bounds fromLTRB(float left, float top, float right, float bottom) {
        // Width and height are differences of the edges: (10, 20, 50, 80) gives origin (10, 20)
        // and size 40 × 60. A right edge left of the left edge gives a negative width.
        return new Bounds(new Point2(left, top), new Size3(right - left, bottom - top));
    }

    public final float left() {
        return this.origin.x;
    }

    public final float top() {
        return this.origin.y;
    }

    public final float right() {
        return this.origin.x + this.size.width;
    }

    public final float bottom() {
        return this.origin.y + this.size.height;
    }

    public final float width() {
        return this.size.width;
    }

    public final float height() {
        return this.size.height;
    }

    public final float getLeft() {
        return left();
    }

    public final float getTop() {
        return top();
    }

    public final float getRight() {
        return right();
    }

    public final float getBottom() {
        return bottom();
    }

    public final float getWidth() {
        return this.size.width;
    }

    public final float getHeight() {
        return this.size.height;
    }

    public final float centerX() {
        return this.origin.x + this.size.width / 2.0f;
    }

    public final float centerY() {
        return this.origin.y + this.size.height / 2.0f;
    }

    public final Point2 center() {
        return new Point2(centerX(), centerY());
    }

    public final boolean contains(Point2 p) {
        // All four edges are inclusive, so a point on the right or bottom edge counts as inside,
        // unlike BoundsRect.contains.
        return p.x >= left() && p.x <= right() && p.y >= top() && p.y <= bottom();
    }

    /** The smallest rectangle holding this one and other. */
    public final Bounds union(Bounds other) {
        // Takes the outer edge on each side: (0, 0, 10, 10) with (5, 5, 20, 8) gives (0, 0, 20,
        // 10).
        return fromLTRB(Math.min(left(), other.left()), Math.min(top(), other.top()),
                Math.max(right(), other.right()), Math.max(bottom(), other.bottom()));
    }

    /** This rectangle grown by d on every side (shrunk when d is negative). */
    public final Bounds inflate(float d) {
        // Every edge moves by d, so width and height change by 2d: inflate(2) on a 10-wide box
        // gives 14.
        return fromLTRB(left() - d, top() - d, right() + d, bottom() + d);
    }

    public final Bounds translate(float dx, float dy) {
        // Only the origin moves, so the same size object is reused.
        return new Bounds(new Point2(this.origin.x + dx, this.origin.y + dy), this.size);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bounds)) {
            return false;
        }
        Bounds o = (Bounds) other;
        // Relies on Point2 and Size equality. Size is already a Size here even when a plain Size3
        // was passed in, so both kinds compare alike.
        return this.origin.equals(o.origin) && this.size.equals(o.size);
    }

    @Override
    public int hashCode() {
        return this.origin.hashCode() * 31 + this.size.hashCode();
    }

    @Override
    public String toString() {
        return "Rect(origin=" + this.origin + ", size=" + this.size + ")";
    }
}
