/*
 * A modifier element that describes a border of a given width, brush and shape, and creates or
 * updates a BorderNode to match. getState makes a fresh node. setState changes only the fields
 * that differ and invalidates the node's draw cache for each change. A shape change also
 * invalidates layout metrics. Equality and hashing use the same three fields, so equal elements
 * let an existing node be kept.
 */
package unnamed;

public final class BorderModifierElement extends AbstractStateHolder {
    public final float width;
    public final BrushSpec brush;
    public final ShapeSpec shape;

    public BorderModifierElement(final float width, final BrushSpec brush, final ShapeSpec shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public final InputNodeBase getState() {
        return new BorderNode(this.width, this.brush, this.shape);
    }

    @Override
    public final void setState(final InputNodeBase inputNodeBase) {
        final BorderNode borderNode = (BorderNode) inputNodeBase;
        // Width uses DpUnits.equalTo rather than ==, which matches how equals compares widths.
        if (!DpUnits.equalTo(borderNode.width, this.width)) {
            borderNode.width = this.width;
            borderNode.drawCache.invalidateCache();
        }
        if (!CoroutineUtils.areEqual(borderNode.brush, this.brush)) {
            borderNode.brush = this.brush;
            borderNode.drawCache.invalidateCache();
        }
        if (!CoroutineUtils.areEqual(borderNode.shape, this.shape)) {
            borderNode.shape = this.shape;
            borderNode.drawCache.invalidateCache();
            // Only a shape change reaches layout; width and brush changes need just a redraw.
            LayoutMetricsFactory.invalidateNode(borderNode);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof BorderModifierElement) {
            final BorderModifierElement borderModifierElement = (BorderModifierElement) o;
            if (DpUnits.equalTo(this.width, borderModifierElement.width) && this.brush.equals(borderModifierElement.brush) && CoroutineUtils.areEqual(this.shape, borderModifierElement.shape)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines width, brush and shape with multiplier 31, so elements that are equal by equals
        // produce equal hashes.
        return this.shape.hashCode() + (this.brush.hashCode() + Float.hashCode(this.width) * 31) * 31;
    }

    @Override
    public final String toString() {
        final float width = this.width;
        final BrushSpec brush = this.brush;
        final ShapeSpec shape = this.shape;
        return "BorderModifierNodeElement(width=" + DpUnits.describe(width) + ", brush=" + brush + ", shape=" + shape + ")";
    }
}
