/*
 * One shared canvas whose drawing, clipping and transform calls all return at once, so drawing
 * code can run against it when no real target exists.
 */
package unnamed;

/** A canvas that drops every call (Compose's EmptyCanvas), for draw scopes not yet given a canvas. */
public final class EmptyCanvas implements NativeCanvas {
    /**
     * The only instance, since the constructor is private.
     */
    public static final EmptyCanvas INSTANCE = new EmptyCanvas();

    private EmptyCanvas() {
    }

    /**
     * save and restore keep no stack, so unbalanced pairs never fail here.
     */
    @Override public void save() { }
    @Override public void restore() { }
    @Override public void translate(float dx, float dy) { }
    @Override public void scale(float sx, float sy) { }
    @Override public void rotate(float degrees) { }
    @Override public void clipRect(float left, float top, float right, float bottom, int clipOp) { }
    @Override public void clipPath(PathWrapper path, int clipOp) { }
    /**
     * No paint, path, image or text argument is ever read, so null arguments do not throw either.
     */
    @Override public void drawRect(float left, float top, float right, float bottom, AndroidPaint paint) { }
    @Override public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, AndroidPaint paint) { }
    @Override public void drawOval(float left, float top, float right, float bottom, AndroidPaint paint) { }
    @Override public void drawCircle(float radius, long center, AndroidPaint paint) { }
    @Override public void drawArc(float left, float top, float right, float bottom, float start, float sweep, AndroidPaint paint) { }
    @Override public void drawLine(long start, long end, AndroidPaint paint) { }
    @Override public void drawPath(PathWrapper path, AndroidPaint paint) { }
    @Override public void drawImage(ImageBitmap image, long topLeft, AndroidPaint paint) { }
    @Override public void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstSize, AndroidPaint paint) { }
    @Override public void drawText(String text, float x, float y, AndroidPaint paint) { }
    @Override public void drawPainter(String description, float left, float top, float right, float bottom) { }
}
