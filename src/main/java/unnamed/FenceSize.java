/*
 * Plain value holder for a measured fenced block; width and height are in px and padding is in dp,
 * so callers must convert before mixing them.
 */
package unnamed;

/** The size a fenced block needs (px); scrollable when wider than its box; padding its inner padding in dp. */
public class FenceSize {
    public final float width;
    public final float height;
    public final boolean scrollable;
    public final int padding;

    public FenceSize(float width, float height, boolean scrollable, int padding) {
        this.width = width;
        this.height = height;
        this.scrollable = scrollable;
        this.padding = padding;
    }
}
