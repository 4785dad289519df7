/*
 * Holds the four colours of a tree drawing's nodes and root, and builds all of them from a colour
 * scheme in one step.
 */
package unnamed;

/**
 * Node and root colours of a shape-coded tree drawing (the Mermaid mindmap): nodes on the
 * surface with the border colour, the root on a light tint of the primary colour with the primary
 * colour as outline. (s6)
 */
public final class ShapeColors {
    public final ColorValue nodeFill;
    public final ColorValue nodeStroke;
    public final ColorValue rootFill;
    public final ColorValue rootStroke;

    public ShapeColors(ColorValue nodeFill, ColorValue nodeStroke, ColorValue rootFill, ColorValue rootStroke) {
        this.nodeFill = nodeFill;
        this.nodeStroke = nodeStroke;
        this.rootFill = rootFill;
        this.rootStroke = rootStroke;
    }

    /**
     * Node colours are the scheme's surface and border used directly; the root fill is
     * MathUtils.blend(0.2f, primary) and the root stroke is primary itself, so the root differs
     * from nodes in both fill and stroke.
     */
    public static ShapeColors of(ColorScheme c) {
        return new ShapeColors(new ColorValue(c.surface), new ColorValue(c.border), new ColorValue(MathUtils.blend(0.2f, c.primary)),
                new ColorValue(c.primary));
    }
}
