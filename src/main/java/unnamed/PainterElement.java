/*
 * Describes a painter modifier by value. The constructor puts in Center alignment and Fit scaling
 * when given null. create builds a PainterNode, and update puts the new element into an existing
 * node and asks for a new measurement, so a changed field reaches both layout and drawing.
 */
package unnamed;

/** Draws a painter in the node, sized to it (Compose's PainterElement, Modifier.paint). */
public final class PainterElement extends ModifierNodeElement {
    public final PainterCore painter;
    public final boolean sizeToIntrinsics;
    public final Object alignment;
    public final ContentScaleSpec contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;

    public PainterElement(PainterCore painter, boolean sizeToIntrinsics, Object alignment, ContentScaleSpec contentScale,
            float alpha, ColorFilter colorFilter) {
        this.painter = painter;
        this.sizeToIntrinsics = sizeToIntrinsics;
        this.alignment = alignment != null ? alignment : AlignmentValues.Center;
        this.contentScale = contentScale != null ? contentScale : ContentScaleSpec.Fit;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    @Override
    public ModifierNode create() {
        return new PainterNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((PainterNode) node).element = this;
        // Measurement is invalidated because the painter, sizeToIntrinsics or contentScale can
        // change the constraints the node gives its child.
        node.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PainterElement)) {
            return false;
        }
        PainterElement e = (PainterElement) o;
        // painter and alignment use equals, contentScale is compared by identity, and colorFilter
        // allows null; a null painter makes this throw.
        return painter.equals(e.painter) && sizeToIntrinsics == e.sizeToIntrinsics && alignment.equals(e.alignment)
                && contentScale == e.contentScale && alpha == e.alpha && java.util.Objects.equals(colorFilter, e.colorFilter);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(painter, sizeToIntrinsics, alignment, contentScale, alpha, colorFilter);
    }

    @Override
    public String toString() {
        return "paint(" + painter + ")";
    }
}
