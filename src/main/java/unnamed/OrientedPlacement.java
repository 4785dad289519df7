/*
 * The placement step of a wrap-content layout. It works out the free space left around the
 * measured child and asks the node's overlay function for an offset. It passes that space and the
 * layout direction, and places the child at the returned offset. A result that is not a number
 * falls back to the zero offset.
 */
package unnamed;

/**
 * Placement block of {@link OrientedLayoutModifier} (wrapContent): places the child where the
 * node's align function puts it in the free space ((width - child width) × (height - child height)).
 */
public final class OrientedPlacement implements kotlin.jvm.functions.Function1<Object, Object> {
    public final OrientedLayoutModifier node;
    public final int width;
    public final MeasuredItem item;
    public final int height;
    public final MeasureScope scope;

    public OrientedPlacement(OrientedLayoutModifier node, int width, MeasuredItem item, int height, MeasureScope scope) {
        this.node = node;
        this.width = width;
        this.item = item;
        this.height = height;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object placementScope) {
        // The space can be negative when the child is larger than the box. For example, a 100×50
        // box with a 40×20 child gives a space of (60, 30).
        long space = IntSizes.pack(width - item.width, height - item.height);
        Object r = FnCalls.call(node.overlay, space, scope.getLayoutDirection());
        // The overlay returns a packed offset. With the space (60, 30) a centring function would
        // give (30, 15).
        long offset = r instanceof Number ? ((Number) r).longValue() : IntOffsets.Zero;
        ((PlacementScope) placementScope).place(item, IntOffsets.x(offset), IntOffsets.y(offset));
        return kotlin.Unit.INSTANCE;
    }
}
