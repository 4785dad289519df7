package unnamed;

/**
 * Moves boxes by (dx, dy): the shift the state layout applies to every box so the drawing starts
 * at its margin. kind tells the call sites apart (3: the state boxes, 4: the final pass with
 * notes); both translate the same way.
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
        return new Bounds(new Point2(bounds.origin.x + this.dx, bounds.origin.y + this.dy), bounds.size);
    }

    @Override
    public Object apply(Object value) {
        return apply((Bounds) value);
    }
}
