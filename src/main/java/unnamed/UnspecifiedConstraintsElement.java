/*
 * Layout modifier element whose node changes a zero incoming minimum width or height to the
 * element's dp value in pixels, capped at the incoming maximum. The node then measures the child
 * with those constraints, takes the child's size and places it at the origin. update only repoints
 * the existing node at the new element, so measure always reads the latest minimums. equals and
 * hashCode compare both floats.
 */
package unnamed;

/** Minimum size used only when the incoming minimum is 0 (Compose's defaultMinSize). NaN leaves a side alone. */
public final class UnspecifiedConstraintsElement extends ModifierNodeElement {
    public final float minWidth, minHeight;

    public UnspecifiedConstraintsElement(float minWidth, float minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN, so two elements with NaN sides compare equal,
        // which == on floats would not.
        return other instanceof UnspecifiedConstraintsElement && Float.compare(((UnspecifiedConstraintsElement) other).minWidth, minWidth) == 0
                && Float.compare(((UnspecifiedConstraintsElement) other).minHeight, minHeight) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(minWidth) * 31 + Float.hashCode(minHeight);
    }

    /** The node: raises a zero minimum to the default. */
    public static final class Node extends ModifierNode implements LayoutModifier {
        public UnspecifiedConstraintsElement element;

        Node(UnspecifiedConstraintsElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long c) {
            int minW = Constraints.minWidth(c), minH = Constraints.minHeight(c);
            int maxW = Constraints.maxWidth(c), maxH = Constraints.maxHeight(c);
            // A nonzero incoming minimum is kept as is. Example: if dpToRoundedPx gives 96 and
            // maxW is 80, minW becomes 80; a negative pixel value becomes 0.
            if (!Float.isNaN(element.minWidth) && minW == 0) {
                minW = Math.min(Math.max(0, scope.dpToRoundedPx(element.minWidth)), maxW);
            }
            if (!Float.isNaN(element.minHeight) && minH == 0) {
                minH = Math.min(Math.max(0, scope.dpToRoundedPx(element.minHeight)), maxH);
            }
            Placeable p = measurable.measure(Constraints.create(minW, maxW, minH, maxH));
            return scope.layout(p.width, p.height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
                s.placeRelative(p, 0, 0);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
