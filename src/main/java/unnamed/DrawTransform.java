/*
 * Applies transforms to the canvas of the context it was built with. Each change stays in effect
 * for everything drawn after it, because nothing here saves or restores the canvas.
 */
package unnamed;

/** Moves, scales, rotates, insets or clips what a draw scope draws next (Compose's DrawTransform). */
public class DrawTransform {
    public final DrawContext context;

    public DrawTransform(DrawContext context) {
        this.context = context;
    }

    public void translate(float left, float top) {
        // Shifts only the canvas origin; the area size stays as it is.
        context.getCanvas().translate(left, top);
    }

    /** translate under its short name. */
    public void K(float left, float top) {
        translate(left, top);
    }

    public void scale(float scaleX, float scaleY, long pivot) {
        NativeCanvas c = context.getCanvas();
        float px = OffsetValues.x(pivot), py = OffsetValues.y(pivot);
        // Moving to the pivot, scaling and moving back keeps the pivot fixed. With scale 2 about
        // (10, 10), the point (10, 10) stays put and (20, 10) lands at (30, 10).
        c.translate(px, py);
        c.scale(scaleX, scaleY);
        c.translate(-px, -py);
    }

    public void rotate(float degrees, long pivot) {
        NativeCanvas c = context.getCanvas();
        float px = OffsetValues.x(pivot), py = OffsetValues.y(pivot);
        // Uses the same steps as scale, so the rotation turns about the pivot rather than the
        // origin.
        c.translate(px, py);
        c.rotate(degrees);
        c.translate(-px, -py);
    }

    /** Shrinks the area by the given amounts and moves the origin to the new top left. */
    public void inset(float left, float top, float right, float bottom) {
        // Example: a 100 by 50 area inset by (10, 5, 10, 5) moves its origin to (10, 5) and
        // becomes 80 by 40. Insets larger than the area give a negative width or height.
        context.getCanvas().translate(left, top);
        long size = context.getSize();
        context.setSize(SizeValues.pack(SizeValues.width(size) - (left + right), SizeValues.height(size) - (top + bottom)));
    }

    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        context.getCanvas().clipRect(left, top, right, bottom, clipOp);
    }

    public void clipPath(PathWrapper path, int clipOp) {
        context.getCanvas().clipPath(path, clipOp);
    }

    public long getSize() {
        return context.getSize();
    }
}
