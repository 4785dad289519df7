/*
 * A modifier element that draws a border. getState builds a new BorderNode from the stroke's width
 * and colour and the shape. setState updates an existing node by passing the same values to a
 * short-lived BorderModifierElement. Equality covers shape and stroke, so equal elements describe
 * the same border.
 */
package unnamed;

/**
 * A modifier element drawing {@link #stroke} as an outline of {@link #shape} over the content's
 * bounds (a {@link BorderNode} of the stroke's width and colour).
 */
public final class ArrowStyle extends AbstractStateHolder {
    public final ShapeSpec shape;
    public final OutlineStroke stroke;

    public ArrowStyle(ShapeSpec shape, OutlineStroke stroke) {
        this.shape = shape;
        this.stroke = stroke;
    }

    @Override
    public InputNodeBase getState() {
        // Every call makes a fresh node; the stroke colour is wrapped in a new SolidColorBrush
        // each time.
        return new BorderNode(stroke.width(), new SolidColorBrush(stroke.color), shape);
    }

    @Override
    public void setState(InputNodeBase node) {
        BorderNode border = (BorderNode) node;
        // The node must be a BorderNode, or the cast throws. Updating goes through
        // BorderModifierElement, so its update rules apply unchanged.
        new BorderModifierElement(stroke.width(), new SolidColorBrush(stroke.color), shape).setState(border);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArrowStyle && ((ArrowStyle) other).shape.equals(shape) && ((ArrowStyle) other).stroke.equals(stroke);
    }

    @Override
    public int hashCode() {
        return shape.hashCode() * 31 + stroke.hashCode();
    }
}
