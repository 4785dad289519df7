/*
 * Measures the child inside padding converted from dp to pixels. The constraints are shrunk by the
 * total padding, the child is measured, and the padding is added back and clamped to the incoming
 * constraints. The child is then placed at the left and top inset.
 */
package unnamed;

/** The node of a {@link PaddingElement} (Compose's PaddingNode / PaddingValuesModifier). */
public final class PaddingNode extends ModifierNode implements LayoutModifier {
    public PaddingElement element;

    public PaddingNode(PaddingElement element) {
        this.element = element;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        PaddingElement e = element;
        LayoutDirection dir = scope.getLayoutDirection();
        int left, top, right, bottom;
        boolean relative;
        // In the values form the PaddingValues turns start and end into left and right for the
        // current direction.
        if (e.values != null) {
            PaddingValues v = (PaddingValues) e.values;
            left = scope.dpToRoundedPx(v.calculateLeftPadding(dir));
            top = scope.dpToRoundedPx(v.calculateTopPadding());
            right = scope.dpToRoundedPx(v.calculateRightPadding(dir));
            bottom = scope.dpToRoundedPx(v.calculateBottomPadding());
            // The sides are already resolved for the direction, so plain placement is used.
            relative = false;
        } else {
            left = scope.dpToRoundedPx(e.start);
            top = scope.dpToRoundedPx(e.top);
            right = scope.dpToRoundedPx(e.end);
            bottom = scope.dpToRoundedPx(e.bottom);
            // The four-value form keeps start and end as left and right, and placeRelative mirrors
            // the x position in right-to-left layouts when rtlAware is set.
            relative = e.rtlAware;
        }
        int horizontal = left + right, vertical = top + bottom;
        // Negative offsets shrink the constraints. At 2 px per dp, 8 dp on each side gives 16 px
        // each, so 32 px less width for the child.
        Placeable p = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
        // The child's width plus the padding is clamped. A 100 px child with 32 px of padding asks
        // for 132 px, limited to the incoming maximum.
        int w = Constraints.constrainWidth(constraints, p.width + horizontal);
        int h = Constraints.constrainHeight(constraints, p.height + vertical);
        final int x = left, y = top;
        return scope.layout(w, h, null, (kotlin.jvm.functions.Function1<PlacementScope, Object>) s -> {
            // relative and the offsets are captured as finals so placement uses the values from
            // this measure pass.
            if (relative) {
                s.placeRelative(p, x, y);
            } else {
                s.place(p, x, y);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
