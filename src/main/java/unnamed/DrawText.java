/*
 * Another name for TextShape; the constructor passes all nine arguments, including z and the mask,
 * through unchanged.
 */
package unnamed;

/** A text draw command under the name some files use; it is a {@link TextShape}. */
public class DrawText extends TextShape {
    public DrawText(Object text, Point2 origin, Object font, Object color, Object maxWidth, Object anchorX, Object anchorY,
            int zIndex, int mask) {
        super(text, origin, font, color, maxWidth, anchorX, anchorY, zIndex, mask);
    }
}
