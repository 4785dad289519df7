/*
 * Measures the child with the incoming constraints and reports the child's own size. The offset is
 * applied only at placement time, inside the layout block.
 */
package unnamed;

/** The node of an {@link OffsetElement}. */
public final class OffsetNode extends ModifierNode implements LayoutModifier {
    public OffsetElement element;

    public OffsetNode(OffsetElement element) {
        this.element = element;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        Placeable p = measurable.measure(constraints);
        return scope.layout(p.width, p.height, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            // The element is read inside the placement block, so an update that swaps element
            // changes the offset the next time placement runs.
            OffsetElement e = element;
            int dx, dy;
            if (e.offsetBlock != null) {
                Object r = FnCalls.call(e.offsetBlock, scope);
                // A result that is not a Number is treated as a zero offset.
                long packed = r instanceof Number ? ((Number) r).longValue() : 0L;
                dx = IntOffsets.x(packed);
                dy = IntOffsets.y(packed);
            } else {
                dx = scope.dpToRoundedPx(e.x);
                dy = scope.dpToRoundedPx(e.y);
            }
            // placeRelative mirrors the x offset in right-to-left layouts; place does not.
            if (e.rtlAware) {
                s.placeRelative(p, dx, dy);
            } else {
                s.place(p, dx, dy);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
