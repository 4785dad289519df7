/*
 * Measures its child with constraints fixed to a fraction of the incoming maximum on the axes its
 * element selects. It then reports the child's size and places the child at the origin.
 */
package unnamed;

/** The node of a {@link FillElement} (Compose's FillNode). */
public final class FillNode extends ModifierNode implements LayoutModifier {
    public FillElement element;

    public FillNode(FillElement element) {
        this.element = element;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        int minW, maxW, minH, maxH;
        FillElement e = element;
        // An unbounded width, or a vertical-only element, passes the width constraints through
        // unchanged.
        if (Constraints.hasBoundedWidth(constraints) && e.direction != FillElement.VERTICAL) {
            // For example, max width 400 with fraction 0.5 gives 200; clamping into [min, max]
            // keeps a fraction above 1 within the max, and min = max = w makes the child exactly
            // that wide.
            int w = Math.round(Constraints.maxWidth(constraints) * e.fraction);
            w = Math.max(Constraints.minWidth(constraints), Math.min(w, Constraints.maxWidth(constraints)));
            minW = w;
            maxW = w;
        } else {
            minW = Constraints.minWidth(constraints);
            maxW = Constraints.maxWidth(constraints);
        }
        // Height follows the same rule, except that a horizontal-only element leaves it alone.
        if (Constraints.hasBoundedHeight(constraints) && e.direction != FillElement.HORIZONTAL) {
            int h = Math.round(Constraints.maxHeight(constraints) * e.fraction);
            h = Math.max(Constraints.minHeight(constraints), Math.min(h, Constraints.maxHeight(constraints)));
            minH = h;
            maxH = h;
        } else {
            minH = Constraints.minHeight(constraints);
            maxH = Constraints.maxHeight(constraints);
        }
        Placeable p = measurable.measure(Constraints.create(minW, maxW, minH, maxH));
        // placeRelative places the child at 0,0 relative to the layout direction, so it mirrors in
        // right-to-left layouts.
        return scope.layout(p.width, p.height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            s.placeRelative(p, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }
}
