/*
 * Adds a Size2 view of the size to Bounds. of returns the same object when it is already a Rect2,
 * and otherwise copies the origin and size into a new one.
 */
package unnamed;

/** A rectangle under the name the mindmap files use; it is a {@link Bounds} whose size reads as a {@link Size2}. */
public class Rect2 extends Bounds {
    public final Size2 size;

    public Rect2(Point2 origin, Size3 size) {
        super(origin, size);
        this.size = Size2.of(size);
    }

    public static Rect2 of(Bounds b) {
        return b instanceof Rect2 ? (Rect2) b : new Rect2(b.origin, b.size);
    }
}
