/*
 * An immutable value for one recorded draw call. RecordingCanvas fills it with root coordinates
 * already ordered so that left ≤ right and top ≤ bottom.
 */
package unnamed;

/**
 * One draw call kept by a {@link RecordingCanvas}: the operation, its bounds in the coordinates of
 * the canvas's root (translations and scales applied), the text for text calls and the paint it
 * used, described.
 */
public final class RecordedDraw {
    public final String op;
    public final float left, top, right, bottom;
    public final String text;
    public final String paint;

    public RecordedDraw(String op, float left, float top, float right, float bottom, String text, String paint) {
        this.op = op;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.text = text;
        this.paint = paint;
    }

    @Override
    public String toString() {
        // For example, a rect from 0,0 to 10,5 with no text and no paint prints rect[0.0, 0.0,
        // 10.0, 5.0]. Text is quoted, and the paint description is appended after a space.
        return op + "[" + left + ", " + top + ", " + right + ", " + bottom + "]" + (text != null ? " \"" + text + "\"" : "")
                + (paint != null ? " " + paint : "");
    }
}
