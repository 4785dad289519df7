/*
 * Adds no state to LayoutRect; it only gives inline widget rectangles their own type, built from
 * left, top, width and height.
 */
package unnamed;

/** The rectangle of an inline widget in a laid-out line (a {@link LayoutRect}). */
public class WidgetFrame extends LayoutRect {
    public WidgetFrame(float left, float top, float width, float height) {
        super(left, top, width, height);
    }
}
