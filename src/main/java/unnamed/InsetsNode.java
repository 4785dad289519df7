/*
 * Measures its child in constraints shrunk by the insets, then reports the child's size plus the
 * insets, clamped to the incoming constraints. The child is placed offset by the left and top
 * insets.
 */
package unnamed;

/**
 * The node of an insets-padding element (ElementHolder; Compose's windowInsetsPadding node): pads
 * its content by the insets' sides in pixels (left/right for the layout direction).
 */
public final class InsetsNode extends ModifierNode implements LayoutModifier {
    public InsetsValue insets;

    public InsetsNode(InsetsValue insets) {
        this.insets = insets;
    }

    /** The insets changed: measure again. */
    public void invalidate() {
        invalidateMeasurement();
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // The cast requires the held insets to be an InsetsSource; any other InsetsValue throws
        // ClassCastException here.
        InsetsSource source = (InsetsSource) insets;
        LayoutDirection dir = scope.getLayoutDirection();
        int left = source.getLeft(scope, dir);
        int top = source.getTop(scope);
        int right = source.getRight(scope, dir);
        int bottom = source.getBottom(scope);
        int horizontal = left + right, vertical = top + bottom;
        // Example: left 10 and right 20 turn a 100-wide child into 130 before clamping, and an
        // incoming max width of 120 cuts that to 120.
        Placeable p = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
        int w = Constraints.constrainWidth(constraints, p.width + horizontal);
        int h = Constraints.constrainHeight(constraints, p.height + vertical);
        return scope.layout(w, h, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            s.place(p, left, top);
            return kotlin.Unit.INSTANCE;
        });
    }
}
