/*
 * A modifier element that moves its content down by an OverscrollTarget's current pull distance.
 * Elements are equal only when they hold the very same threshold and target objects. update points
 * the existing node at the new element, so no new node is created. The node measures its child
 * unchanged and reads the target's offset only during placement.
 */
package unnamed;

import java.util.Objects;

/** Modifier element moving its content down by its overscroll target's pull distance. */
public class OverscrollElement extends ModifierNodeElement {
    public OverscrollThreshold threshold;
    public OverscrollTarget target;

    public OverscrollElement() {
    }

    @Override
    public ModifierNode create() {
        return new OverscrollNode(this);
    }

    /**
     * The node keeps working after a swap: placement reads element.target, so the next placement
     * uses the new target.
     */
    @Override
    public void update(ModifierNode node) {
        ((OverscrollNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        // Reference comparison: two elements built with distinct but equal-valued objects count as
        // different.
        return other instanceof OverscrollElement && ((OverscrollElement) other).threshold == threshold
                && ((OverscrollElement) other).target == target;
    }

    @Override
    public int hashCode() {
        // Identity hashes match the reference equality used in equals.
        return Objects.hash(System.identityHashCode(threshold), System.identityHashCode(target));
    }

    /** The node: places the content offset by the pull distance (read while placing, so a pull re-places it). */
    public static final class OverscrollNode extends ModifierNode implements LayoutModifier {
        public OverscrollElement element;

        OverscrollNode(OverscrollElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            // The child gets the same constraints and the layout takes its exact size. The offset
            // moves the child only visually and does not change the size.
            Placeable p = measurable.measure(constraints);
            return scope.layout(p.width, p.height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
                OverscrollTarget t = element.target;
                // The offset is rounded to whole pixels (12.6 gives 13). With no target the child
                // is placed at 0.
                int dy = t != null ? Math.round(t.getOffset()) : 0;
                s.place(p, 0, dy);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
