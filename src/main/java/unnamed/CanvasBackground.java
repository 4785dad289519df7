/*
 * Wraps an ARGB int as a ColorValue, passing it unchanged to the superclass.
 */
package unnamed;

/** The background colour a diagram's backgroundOf hook answers (an ARGB colour; see DiagramRenderer4). */
public final class CanvasBackground extends ColorValue {
    public CanvasBackground(int argb) {
        super(argb);
    }
}
