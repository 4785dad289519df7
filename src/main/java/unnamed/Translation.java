/*
 * Implements UnaryFunction by building a new Bounds whose origin is shifted by the stored offsets,
 * with the size left unchanged.
 */
package unnamed;

/**
 * Moves boxes by (dx, dy): the shift the state layout applies to every box so the drawing starts
 * at its margin. kind tells the call sites apart (state layout 3 and 4, class layout 0 and 1);
 * all translate the same way.
 */
public final class Translation implements UnaryFunction {
    public final float dx;
    public final float dy;
    public final int kind;

    public Translation(float dx, float dy, int kind) {
        this.dx = dx;
        this.dy = dy;
        this.kind = kind;
    }

    /** The box moved by (dx, dy), same size. */
    public Bounds apply(Bounds bounds) {
        // A new Bounds is built rather than the old one changed, so the input box stays as it was;
        // origin (5, 5) with dx 10 and dy -2 gives (15, 3).
        return new Bounds(new Point2(bounds.origin.x + this.dx, bounds.origin.y + this.dy), bounds.size);
    }

    /** apply under the name the class layout calls it by. */
    public Bounds translate(Bounds bounds) {
        return apply(bounds);
    }

    /**
     * The untyped entry casts its argument to Bounds, so any other value throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object value) {
        return apply((Bounds) value);
    }
}
