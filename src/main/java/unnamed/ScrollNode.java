/*
 * Lays out and draws a one-axis scroll container. measure gives the child unbounded room along the
 * axis, sizes itself from the parent constraints, writes the resulting maximum and viewport size
 * into the element's state, and places the child shifted by the current scroll value. draw clips
 * the child to the node's own size.
 */
package unnamed;

/**
 * The node of a {@link ScrollElement}: measures the content unbounded along the axis, takes the
 * viewport from the constraints, tells the state how far it can scroll, places the content moved
 * by the scroll value and clips it to the viewport.
 */
public final class ScrollNode extends ModifierNode implements LayoutModifier, DrawModifier {
    public ScrollElement element;

    public ScrollNode(ScrollElement element) {
        this.element = element;
    }

    /** The node's coroutine scope (alive while attached): where its scroll actions run. */
    public kotlinx.coroutines.CoroutineScope getScope() {
        return getCoroutineScope();
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long c) {
        boolean v = element.vertical;
        // Cross-axis bounds come from the parent; along the axis the child may take any size,
        // which makes its overflow measurable.
        long child = v ? Constraints.create(Constraints.minWidth(c), Constraints.maxWidth(c), 0, Constraints.Infinity)
                : Constraints.create(0, Constraints.Infinity, Constraints.minHeight(c), Constraints.maxHeight(c));
        Placeable p = measurable.measure(child);
        int w = Constraints.constrainWidth(c, p.width);
        int h = Constraints.constrainHeight(c, p.height);
        // This is the overflow along the axis and is never negative. Content 1000 high in a 400
        // viewport gives max 600; content that fits gives 0.
        int max = Math.max(0, v ? p.height - h : p.width - w);
        element.state.setMaxValue(max);
        element.state.setViewportSize(v ? h : w);
        return scope.layout(w, h, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            // With max 600, value 200 places the child at -200. Reversed, it goes to 200 - 600 =
            // -400, so value 0 shows the far end at -600.
            int value = Math.min(element.state.getValue(), max);
            int offset = element.reverse ? value - max : -value;
            if (v) {
                s.place(p, 0, offset);
            } else {
                s.placeRelative(p, offset, 0);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void draw(DrawScope scope) {
        NativeCanvas canvas = scope.getDrawContext().getCanvas();
        long size = scope.getSize();
        // restore runs in finally, so the clip never stays on the canvas for later drawing, even
        // when drawContent throws.
        canvas.save();
        try {
            canvas.clipRect(0f, 0f, SizeValues.width(size), SizeValues.height(size), 1);
            ((ContentDrawScope) scope).drawContent();
        } finally {
            canvas.restore();
        }
    }
}
