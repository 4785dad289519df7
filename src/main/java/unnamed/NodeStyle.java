/*
 * Adds no behaviour of its own: the constructor passes fill, stroke, stroke width and text colour
 * straight to ElementDecoration.
 */
package unnamed;

/** A node style under the name some files use; it is an {@link ElementDecoration}. */
public class NodeStyle extends ElementDecoration {
    public NodeStyle(ColorValue fill, ColorValue stroke, Float strokeWidth, ColorValue textColor) {
        super(fill, stroke, strokeWidth, textColor);
    }
}
