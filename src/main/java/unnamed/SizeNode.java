/*
 * Measures its child within bounds taken from a SizeElement. target converts the dp bounds to
 * pixel constraints, and measure merges them with the incoming constraints, either fitting them
 * inside the incoming ones or letting specified bounds override. The child is placed at the origin
 * at its own measured size.
 */
package unnamed;

/** The node of a {@link SizeElement} (Compose's SizeNode). */
public final class SizeNode extends ModifierNode implements LayoutModifier {
    /**
     * SizeElement.update replaces this, so each measure reads the current element.
     */
    public SizeElement element;

    public SizeNode(SizeElement element) {
        this.element = element;
    }

    private long target(Density d) {
        SizeElement e = element;
        // An unspecified maximum becomes Infinity, and a negative pixel value clamps to 0.
        int maxW = !Float.isNaN(e.maxWidth) ? Math.max(0, d.dpToRoundedPx(e.maxWidth)) : Constraints.Infinity;
        int maxH = !Float.isNaN(e.maxHeight) ? Math.max(0, d.dpToRoundedPx(e.maxHeight)) : Constraints.Infinity;
        // A minimum is capped by its maximum. For example, minWidth 100dp and maxWidth 50dp at
        // density 1 give min 50 and max 50.
        int minW = !Float.isNaN(e.minWidth) ? Math.max(0, Math.min(d.dpToRoundedPx(e.minWidth), maxW)) : 0;
        int minH = !Float.isNaN(e.minHeight) ? Math.max(0, Math.min(d.dpToRoundedPx(e.minHeight), maxH)) : 0;
        return Constraints.create(minW, maxW, minH, maxH);
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        long target = target(scope);
        SizeElement e = element;
        long wrapped;
        if (e.enforceIncoming) {
            // With enforceIncoming, the target is constrained by the incoming constraints, so the
            // parent's limits win over the element's.
            wrapped = Constraints.constrain(constraints, target);
        } else {
            // Without enforcement, each specified bound comes from the target as is. An
            // unspecified bound comes from the incoming constraints, kept compatible with the
            // target's other bound. For example, no minWidth, incoming min 200 and target max 150
            // give min 150.
            int minW = !Float.isNaN(e.minWidth) ? Constraints.minWidth(target)
                    : Math.min(Constraints.minWidth(constraints), Constraints.maxWidth(target));
            int maxW = !Float.isNaN(e.maxWidth) ? Constraints.maxWidth(target)
                    : Math.max(Constraints.maxWidth(constraints), Constraints.minWidth(target));
            int minH = !Float.isNaN(e.minHeight) ? Constraints.minHeight(target)
                    : Math.min(Constraints.minHeight(constraints), Constraints.maxHeight(target));
            int maxH = !Float.isNaN(e.maxHeight) ? Constraints.maxHeight(target)
                    : Math.max(Constraints.maxHeight(constraints), Constraints.minHeight(target));
            wrapped = Constraints.create(minW, maxW, minH, maxH);
        }
        Placeable p = measurable.measure(wrapped);
        return scope.layout(p.width, p.height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            // placeRelative mirrors the position in right-to-left layouts. Since the layout has
            // the child's own size, the child at (0, 0) fills it either way.
            s.placeRelative(p, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }
}
