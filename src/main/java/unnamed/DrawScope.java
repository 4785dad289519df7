/*
 * Every shape method takes packed longs for geometry and colour. The default methods derive size
 * and centre from the draw context and build on the abstract drawRect and on the context's canvas.
 * An implementation therefore only supplies getDrawContext, the layout direction and the primitive
 * draw calls.
 */
package unnamed;

/**
 * Where modifier nodes and painters draw (Compose's DrawScope). Sizes, offsets and corner radii are
 * packed longs (see {@link SizeValues}, {@link OffsetValues}); colours are packed as in
 * {@link ColorOps}; blend modes as in {@link BlendModes}. Implemented by {@link CanvasDrawScope}
 * (drawing on a canvas) and {@link NodeDrawScope} (a layout node's drawing).
 */
public interface DrawScope extends Density {
    LayoutDirection getLayoutDirection();

    DrawContext getDrawContext();

    /** Packed Size of the area being drawn. */
    default long getSize() {
        // Read through the draw context on each call, so an inset applied through the transform
        // changes what later calls see.
        return getDrawContext().getSize();
    }

    /** Packed Offset of the centre of the area. */
    default long getCenter() {
        // Half the width and height of the current size; for example, a 100 by 40 area gives (50,
        // 20).
        return SizeValues.center(getSize());
    }

    void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style, int blendMode);

    void drawRectWithBrush(Brush brush, long topLeft, long size, float alpha, DrawStyle style, int blendMode);

    void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style);

    void drawOval(long color, long topLeft, long size, DrawStyle style);

    void drawCircle(long color, float radius, long center, DrawStyle style);

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style);

    void drawLine(long color, long start, long end, float strokeWidth, int cap, PathEffect pathEffect);

    void drawPath(PathWrapper path, long color, DrawStyle style);

    void drawPath(PathWrapper path, Brush brush, float alpha, DrawStyle style, int blendMode);

    void drawImage(ImageBitmap image, long topLeft, float alpha, ColorFilter colorFilter, int blendMode);

    void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter,
            int filterQuality);

    /** A rectangle of {@code color} over the whole area. */
    default void drawRect(long color) {
        // Covers the area from the origin over the full current size, at full alpha, filled, with
        // source-over blending.
        drawRect(color, OffsetValues.Zero, getSize(), 1f, Fill.INSTANCE, BlendModes.SrcOver);
    }

    /** Text at (x, y) of the area (a recorded call; no glyphs are painted). */
    default void drawText(String text, float x, float y, long color) {
        // A fresh paint is created on every call, and only its colour is set.
        AndroidPaint paint = PaintFactory.create();
        paint.setColor(color);
        // Draws through the context's current canvas, so translations and clips applied through
        // DrawTransform also apply to this text.
        getDrawContext().getCanvas().drawText(text, x, y, paint);
    }
}
