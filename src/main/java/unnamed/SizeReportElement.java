/*
 * Reports a layout's measured size to a callback. create builds a SizeReportNode, and update swaps
 * in the new element. The node measures its child with the incoming constraints unchanged, then
 * calls onSize only when the packed size differs from the last one.
 */
package unnamed;

import java.util.Objects;

/** Modifier element telling {@code onSize} (a 1-arg function) each newly measured size of its content (packed IntSize). */
public class SizeReportElement extends ModifierNodeElement {
    public final Object onSize;

    public SizeReportElement(Object onSize) {
        this.onSize = onSize;
    }

    @Override
    public ModifierNode create() {
        return new SizeReportNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((SizeReportNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        // Two elements are equal when their callbacks are equal, so rebuilding with the same
        // callback object gives an equal element.
        return other instanceof SizeReportElement && Objects.equals(((SizeReportElement) other).onSize, onSize);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(onSize);
    }

    /** The node: reports the size when it changes. */
    public static final class SizeReportNode extends ModifierNode implements LayoutModifier {
        public SizeReportElement element;
        /**
         * Each new packed size is compared against this. It starts at Long.MIN_VALUE before any
         * measure and survives update.
         */
        private long lastSize = Long.MIN_VALUE;

        SizeReportNode(SizeReportElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            Placeable p = measurable.measure(constraints);
            long size = IntSizes.pack(p.width, p.height);
            if (size != lastSize) {
                lastSize = size;
                // Called during measure, before placement. A callback swapped in by update hears
                // only later changes, because lastSize is kept.
                FnCalls.call(element.onSize, size);
            }
            return scope.layout(p.width, p.height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
                // The layout has the child's own size, so placing at (0, 0) puts the child at the
                // same spot in either layout direction.
                s.place(p, 0, 0);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
