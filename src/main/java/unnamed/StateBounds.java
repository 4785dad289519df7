/*
 * Static helper that returns a state's transformed content bounds, delegating entirely to
 * AnimatedState.
 */
package unnamed;

/** The bounds a zoomable state's content is drawn in (its transformed content bounds). */
public final class StateBounds {
    private StateBounds() {
    }

    public static BoundsRect compute(AnimatedState state) {
        return state.transformedContentBounds();
    }
}
