/*
 * Describes a fill-size modifier as a value. Compose creates a FillNode from it once, and on later
 * passes with an unequal element it hands the new element to the existing node through update.
 * Equality on direction and fraction decides whether that update happens.
 */
package unnamed;

/**
 * Fill a fraction of the incoming maximum size (Compose's FillElement: fillMaxWidth,
 * fillMaxHeight, fillMaxSize). Direction 0 vertical, 1 horizontal, 2 both.
 */
public final class FillElement extends ModifierNodeElement {
    public static final int VERTICAL = 0, HORIZONTAL = 1, BOTH = 2;

    public final int direction;
    public final float fraction;

    public FillElement(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public ModifierNode create() {
        return new FillNode(this);
    }

    /**
     * update only swaps the element; the node reads it on its next measure.
     */
    @Override
    public void update(ModifierNode node) {
        ((FillNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FillElement && ((FillElement) other).direction == direction
                && ((FillElement) other).fraction == fraction;
    }

    @Override
    public int hashCode() {
        return direction * 31 + Float.hashCode(fraction);
    }

    @Override
    public String toString() {
        // For example, direction 1 with fraction 0.5 prints fillMaxWidth(0.5).
        return (direction == BOTH ? "fillMaxSize(" : direction == HORIZONTAL ? "fillMaxWidth(" : "fillMaxHeight(") + fraction + ")";
    }
}
