/*
 * Picks a fixed size for the child from the constraints and a width-to-height ratio. The element
 * validates the ratio and hands itself to its node; update swaps in the new element without
 * rebuilding the node. The node measures the child at exactly that size and places it at the
 * origin.
 */
package unnamed;

/** Sizes the content to a width/height ratio within the constraints (Compose's AspectRatioElement). */
public final class AspectRatioElement extends ModifierNodeElement {
    public final float ratio;
    public final boolean matchHeightConstraintsFirst;

    public AspectRatioElement(float ratio, boolean matchHeightConstraintsFirst) {
        // Writing the test negated also rejects NaN, which fails every comparison.
        if (!(ratio > 0f)) {
            throw new IllegalArgumentException("aspectRatio " + ratio + " must be > 0");
        }
        this.ratio = ratio;
        this.matchHeightConstraintsFirst = matchHeightConstraintsFirst;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    /**
     * Replacing the element lets the next measure pick up the new ratio and flag.
     */
    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AspectRatioElement && ((AspectRatioElement) other).ratio == ratio
                && ((AspectRatioElement) other).matchHeightConstraintsFirst == matchHeightConstraintsFirst;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(ratio) * 31 + Boolean.hashCode(matchHeightConstraintsFirst);
    }

    /** The node. */
    public static final class Node extends ModifierNode implements LayoutModifier {
        public AspectRatioElement element;

        Node(AspectRatioElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long c) {
            float ratio = element.ratio;
            long target;
            int maxW = Constraints.maxWidth(c), maxH = Constraints.maxHeight(c);
            // The width-led branch runs when the width is bounded and height priority is off, or
            // whenever the height is unbounded.
            if (maxW != Constraints.Infinity && !element.matchHeightConstraintsFirst || maxH == Constraints.Infinity) {
                int w = maxW != Constraints.Infinity ? maxW : Constraints.minWidth(c);
                // Example: maxW 300 and ratio 1.5 give h = 200. It is then clamped to the height
                // range, which can break the ratio.
                int h = Math.round(w / ratio);
                target = Constraints.fixed(w, Constraints.constrainHeight(c, h));
            } else {
                // Example: maxH 100 and ratio 2 give w = 200, which is then clamped to the width
                // range.
                int h = maxH;
                int w = Math.round(h * ratio);
                target = Constraints.fixed(Constraints.constrainWidth(c, w), h);
            }
            // Fixed constraints force the child to exactly the target size.
            Placeable p = measurable.measure(target);
            // The layout takes the child's measured size, and the child is placed at (0, 0).
            return scope.layout(p.width, p.height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
                s.placeRelative(p, 0, 0);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
