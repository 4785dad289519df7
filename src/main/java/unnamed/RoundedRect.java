/*
 * Immutable rectangle with one radius per corner; each radius is a long holding x in the high 32
 * bits and y in the low 32. Width and height are derived from the edges.
 */
package unnamed;

/** A rectangle with four corner radii (Compose's RoundRect); each radius packs x bits << 32 | y bits. */
public class RoundedRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    public RoundedRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius,
            long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public float getWidth() {
        // Width is right minus left: left 10 and right 30 give 20.
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }
}
