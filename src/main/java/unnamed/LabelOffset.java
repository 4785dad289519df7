/*
 * An immutable holder. offsetX and offsetY are copies of dx and dy made in the constructor, so
 * both pairs of names always agree.
 */
package unnamed;

/** Where and in what colour an edge label is drawn relative to its default place: text colour (null: default) and offset. */
public class LabelOffset {
    public final ColorValue color;
    public final float dx;
    public final float dy;
    /** dx and dy under the names the Mermaid C4 edge drawer reads (diag3). */
    public final float offsetX;
    public final float offsetY;

    public LabelOffset(ColorValue color, float dx, float dy) {
        this.color = color;
        this.dx = dx;
        this.dy = dy;
        this.offsetX = dx;
        this.offsetY = dy;
    }

    /**
     * Default colour and zero offset, so the label stays where it would be drawn anyway.
     */
    public LabelOffset() {
        this(null, 0f, 0f);
    }
}
