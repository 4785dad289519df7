/*
 * Keeps a transform of translation (tx, ty) and scale (sx, sy) with a save/restore stack, and
 * add() maps each call's local bounds through it before recording. Every record goes to commands
 * and, while a sink is set, to the sink as well. setSink returns the old sink, so a caller can put
 * it back after drawing one node. Clips are recorded like draws but with no paint, and rotation is
 * ignored.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * A canvas that paints nothing and keeps every draw call as a {@link RecordedDraw}, with its
 * bounds mapped through the current translation and scale. Calls go to {@link #commands} and, when
 * set, to a second list (the draw commands of the layout node being drawn).
 */
public final class RecordingCanvas implements NativeCanvas {
    public final List<RecordedDraw> commands = new ArrayList<>();
    /**
     * Swapped by setSink; while it is null, records go only to commands.
     */
    private List<RecordedDraw> sink;
    /**
     * The current transform, starting as the identity with both scales at 1.
     */
    private float tx, ty, sx = 1f, sy = 1f;
    private final Deque<float[]> stack = new ArrayDeque<>();

    /** Also sends the following calls to {@code list} (null: only to {@link #commands}); returns the previous list. */
    public List<RecordedDraw> setSink(List<RecordedDraw> list) {
        List<RecordedDraw> old = sink;
        sink = list;
        return old;
    }

    private void add(String op, float l, float t, float r, float b, String text, AndroidPaint paint) {
        // Maps both corners. Example: after translate(10, 20) and scale(2, 2), a rect from 1,1 to
        // 3,4 becomes 12,22 to 16,28.
        float x1 = tx + l * sx, y1 = ty + t * sy, x2 = tx + r * sx, y2 = ty + b * sy;
        // min and max reorder the corners, so a negative scale or reversed coordinates still give
        // left ≤ right and top ≤ bottom; a null paint records a null description.
        RecordedDraw d = new RecordedDraw(op, Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), text,
                paint != null ? paint.describe() : null);
        commands.add(d);
        if (sink != null) {
            sink.add(d);
        }
    }

    @Override
    public void save() {
        // Saves the whole transform, and restore pops the most recently saved one.
        stack.push(new float[] {tx, ty, sx, sy});
    }

    @Override
    public void restore() {
        // poll returns null on an empty stack, so an unmatched restore keeps the current transform
        // instead of throwing.
        float[] s = stack.poll();
        if (s != null) {
            tx = s[0];
            ty = s[1];
            sx = s[2];
            sy = s[3];
        }
    }

    @Override
    public void translate(float dx, float dy) {
        // Offsets are multiplied by the current scale, so after scale(2, 2), translate(5, 0) adds
        // 10 to tx.
        tx += dx * sx;
        ty += dy * sy;
    }

    @Override
    public void scale(float scaleX, float scaleY) {
        // Scales compose by multiplication and leave tx and ty unchanged.
        sx *= scaleX;
        sy *= scaleY;
    }

    @Override
    public void rotate(float degrees) {
        // Rotation is not tracked in the recorded bounds.
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        // Only the clip's bounds are recorded; clipOp is not kept.
        add("clipRect", left, top, right, bottom, null, null);
    }

    @Override
    public void clipPath(PathWrapper path, int clipOp) {
        // Only the path's bounding box is recorded.
        BoundsRect b = path.getBounds();
        add("clipPath", b.left, b.top, b.right, b.bottom, null, null);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, AndroidPaint paint) {
        add("rect", left, top, right, bottom, null, paint);
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, AndroidPaint paint) {
        add("roundRect", left, top, right, bottom, null, paint);
    }

    @Override
    public void drawOval(float left, float top, float right, float bottom, AndroidPaint paint) {
        add("oval", left, top, right, bottom, null, paint);
    }

    @Override
    public void drawCircle(float radius, long center, AndroidPaint paint) {
        float cx = OffsetValues.x(center), cy = OffsetValues.y(center);
        // A circle is recorded as its bounding square: radius 5 at (10, 10) records 5,5 to 15,15.
        add("circle", cx - radius, cy - radius, cx + radius, cy + radius, null, paint);
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float start, float sweep, AndroidPaint paint) {
        add("arc", left, top, right, bottom, null, paint);
    }

    @Override
    public void drawLine(long start, long end, AndroidPaint paint) {
        // A line records its endpoints as bounds, reordered by add, so a horizontal line has zero
        // height.
        add("line", OffsetValues.x(start), OffsetValues.y(start), OffsetValues.x(end), OffsetValues.y(end), null, paint);
    }

    @Override
    public void drawPath(PathWrapper path, AndroidPaint paint) {
        BoundsRect b = path.getBounds();
        add("path", b.left, b.top, b.right, b.bottom, null, paint);
    }

    @Override
    public void drawImage(ImageBitmap image, long topLeft, AndroidPaint paint) {
        float x = OffsetValues.x(topLeft), y = OffsetValues.y(topLeft);
        add("image", x, y, x + image.getWidth(), y + image.getHeight(), null, paint);
    }

    @Override
    public void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstSize, AndroidPaint paint) {
        // The source offset and size are ignored; the destination box is placed at the local
        // origin, sized by dstSize's width and height.
        add("image", 0, 0, IntSizes.width(dstSize), IntSizes.height(dstSize), null, paint);
    }

    @Override
    public void drawText(String text, float x, float y, AndroidPaint paint) {
        // Text records a zero-size box at its origin point, with the string kept in the text
        // field.
        add("text", x, y, x, y, text, paint);
    }

    @Override
    public void drawPainter(String description, float left, float top, float right, float bottom) {
        // The painter's description goes into the text field, and no paint is recorded.
        add("painter", left, top, right, bottom, description, null);
    }
}
