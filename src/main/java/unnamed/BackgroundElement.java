/*
 * Describes a background as a modifier element. create makes a BackgroundNode, and update points
 * an existing node at the new element instead of building a new node. equals and hashCode cover
 * all four fields, so two elements with the same colour, brush, alpha and shape match.
 */
package unnamed;

/** A background under the content: a colour or a brush, in a shape (Compose's BackgroundElement). */
public final class BackgroundElement extends ModifierNodeElement {
    public final long color;
    public final Brush brush;
    public final float alpha;
    public final Object shape;

    public BackgroundElement(long color, Brush brush, float alpha, Object shape) {
        this.color = color;
        this.brush = brush;
        this.alpha = alpha;
        // A null shape becomes the rectangle, so shape is never null and equals can call
        // shape.equals directly.
        this.shape = shape != null ? shape : Shapes.RECTANGLE;
    }

    @Override
    public ModifierNode create() {
        return new BackgroundNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((BackgroundNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BackgroundElement)) {
            return false;
        }
        BackgroundElement e = (BackgroundElement) other;
        // The brush may be null, so it is compared with Objects.equals, while the shape is
        // compared directly.
        return color == e.color && java.util.Objects.equals(brush, e.brush) && alpha == e.alpha && shape.equals(e.shape);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(color, brush, alpha, shape);
    }

    @Override
    public String toString() {
        // Shows the brush when there is one, otherwise the colour as described by ColorOps.
        return "background(" + (brush != null ? brush.toString() : ColorOps.describe(color)) + ", " + shape + ")";
    }
}
