/*
 * Holds the four style values of a node; the mask constructor lets callers leave selected values
 * unset.
 */
package unnamed;

/** A node style under the name the activity files use; it is an {@link ElementDecoration}. */
public class NodeDecoration extends NodeStyle {
    /**
     * DEFAULT leaves all four values null.
     */
    public static final NodeDecoration DEFAULT = new NodeDecoration(null, null, null, null);

    public NodeDecoration(ColorValue fill, ColorValue stroke, Float strokeWidth, ColorValue textColor) {
        super(fill, stroke, strokeWidth, textColor);
    }

    /** With a default mask: a set bit leaves that value null (1 fill, 2 stroke, 4 width, 8 text). */
    public NodeDecoration(ColorValue fill, ColorValue stroke, Float strokeWidth, ColorValue textColor, int mask) {
        // For example, mask 6 (2 plus 4) drops stroke and width and keeps fill and text color.
        super((mask & 1) != 0 ? null : fill, (mask & 2) != 0 ? null : stroke, (mask & 4) != 0 ? null : strokeWidth,
                (mask & 8) != 0 ? null : textColor);
    }
}
