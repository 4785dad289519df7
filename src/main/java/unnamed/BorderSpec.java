/*
 * An immutable pairing of a stroke width in dp with the brush holder that paints it.
 */
package unnamed;

/** A border (Compose's BorderStroke): width in dp and the brush it is painted with. */
public class BorderSpec {
    public final float width;
    public final BrushHolder brush;

    public BorderSpec(float width, BrushHolder brush) {
        this.width = width;
        this.brush = brush;
    }
}
