/*
 * Mirrors Compose's Canvas: save and restore bracket changes to the transform and clip, shapes
 * take left, top, right and bottom edges, and each point or size is passed as one long instead of
 * two floats.
 */
package unnamed;

/**
 * The canvas draw scopes draw on (Compose's Canvas). Implementations: {@link RecordingCanvas},
 * which keeps each call as a {@link RecordedDraw}, and {@link EmptyCanvas}, which drops them.
 */
public interface NativeCanvas extends w20, CanvasHandle, PanelTarget {
    /**
     * Pair each save with a later restore; by Canvas rules, restore returns the transform and clip
     * to their state at the matching save.
     */
    void save();

    void restore();

    void translate(float dx, float dy);

    void scale(float sx, float sy);

    /**
     * The angle is in degrees, not radians.
     */
    void rotate(float degrees);

    /** clipOp 0 = difference, 1 = intersect. */
    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void clipPath(PathWrapper path, int clipOp);

    void drawRect(float left, float top, float right, float bottom, AndroidPaint paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, AndroidPaint paint);

    void drawOval(float left, float top, float right, float bottom, AndroidPaint paint);

    /**
     * Unlike the other shapes, the circle is given by its radius and a center packed into one
     * long.
     */
    void drawCircle(float radius, long center, AndroidPaint paint);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, AndroidPaint paint);

    void drawLine(long start, long end, AndroidPaint paint);

    void drawPath(PathWrapper path, AndroidPaint paint);

    void drawImage(ImageBitmap image, long topLeft, AndroidPaint paint);

    /**
     * The source region is given by offset and size, the destination by size only.
     */
    void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstSize, AndroidPaint paint);

    /** Text drawn at (x, y), the top left of its box. */
    void drawText(String text, float x, float y, AndroidPaint paint);

    /** A painter (image, icon) drawn over the rectangle, recorded by its description. */
    void drawPainter(String description, float left, float top, float right, float bottom);
}
