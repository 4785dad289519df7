/*
 * A measure policy for a leaf layout that ignores its children. EMPTY is its only instance because
 * the constructor is private.
 */
package unnamed;

import java.util.List;

/**
 * The measure policy of a leaf layout drawn only by its modifiers (an image's content node): it
 * takes the minimum size its constraints allow and places nothing (Coil's
 * UseMinConstraintsMeasurePolicy). EMPTY is the one instance.
 */
public final class LeafMeasurePolicy implements AnyLayoutPolicy {
    public static final LeafMeasurePolicy EMPTY = new LeafMeasurePolicy();

    private LeafMeasurePolicy() {
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        // The width and height are the constraints' minimums: constraints of 0..300 by 50..200
        // give a 0 × 50 layout. There are no alignment lines, and the placement block places
        // nothing.
        return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), null,
                (kotlin.jvm.functions.Function1<Object, Object>) p -> kotlin.Unit.INSTANCE);
    }

    @Override
    public String toString() {
        return "LeafMeasurePolicy";
    }
}
