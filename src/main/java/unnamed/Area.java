/*
 * Immutable rectangle whose edges are exposed both as public fields and through the FloatRect
 * getters.
 */
package unnamed;

/** A float rectangle (Compose's Rect) given by its edges; a node's text area starts at (0, 0). */
public final class Area implements FloatRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Area(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The getters return the same fields, so code holding only a FloatRect sees the same edges as
     * direct field reads.
     */
    @Override
    public float getLeft() {
        return left;
    }

    @Override
    public float getTop() {
        return top;
    }

    @Override
    public float getRight() {
        return right;
    }

    @Override
    public float getBottom() {
        return bottom;
    }
}
