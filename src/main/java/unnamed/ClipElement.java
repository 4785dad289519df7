/*
 * Describes a clip in a modifier chain: create makes a ClipNode, and update points an existing
 * node at the new element.
 */
package unnamed;

/** Clips the content to a shape (Compose's Modifier.clip / clipToBounds, a graphics layer with clip). */
public final class ClipElement extends ModifierNodeElement {
    public final Object shape;

    public ClipElement(Object shape) {
        // A null shape becomes a rectangle, so shape is never null and equals and hashCode can use
        // it directly.
        this.shape = shape != null ? shape : Shapes.RECTANGLE;
    }

    @Override
    public ModifierNode create() {
        return new ClipNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((ClipNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClipElement && ((ClipElement) other).shape.equals(shape);
    }

    @Override
    public int hashCode() {
        return shape.hashCode();
    }

    @Override
    public String toString() {
        return "clip(" + shape + ")";
    }
}
