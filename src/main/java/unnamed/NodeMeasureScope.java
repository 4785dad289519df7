/*
 * Holds a density and a layout direction for measuring. When either is null it substitutes the
 * default density or left-to-right. lookingAhead is always false in this class.
 */
package unnamed;

/**
 * The measure scope of a layout node: its density and layout direction, and
 * {@link MeasureScope#layout} for results. It stands behind every name the code gives a measure
 * scope.
 */
public class NodeMeasureScope implements MeasureScope, ew2, MeasureContext {
    public final Density density;
    public final LayoutDirection layoutDirection;
    public final boolean lookingAhead;

    public NodeMeasureScope(Density density, LayoutDirection layoutDirection) {
        this.density = density != null ? density : DrawDefaults.defaultDensity;
        this.layoutDirection = layoutDirection != null ? layoutDirection : LayoutDirection.Ltr;
        this.lookingAhead = false;
    }

    /** A measure scope with the density and direction of another scope. */
    public NodeMeasureScope(IntrinsicMeasureScope scope) {
        // The scope itself serves as the density, so density and font scale are read through it on
        // every call rather than copied once. A null scope fails on getLayoutDirection.
        this(scope, scope.getLayoutDirection());
    }

    @Override
    public float getDensity() {
        return density.getDensity();
    }

    @Override
    public float getFontScale() {
        return density.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public boolean isLookingAhead() {
        return lookingAhead;
    }
}
