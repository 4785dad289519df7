/*
 * Measures a spacer with no children. Each side takes the maximum only when the constraints fix
 * it, and nothing is placed.
 */
package unnamed;

import java.util.List;

/** The measure policy of a Spacer (Compose's SpacerMeasurePolicy): as big as fixed constraints ask, else 0. */
public final class SpacerMeasurePolicy implements AnyLayoutPolicy {
    public static final SpacerMeasurePolicy INSTANCE = new SpacerMeasurePolicy();

    private SpacerMeasurePolicy() {
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        // A fixed width of 100 gives w = 100; a loose width, even with a maximum of 100, gives 0.
        int w = Constraints.hasFixedWidth(constraints) ? Constraints.maxWidth(constraints) : 0;
        int h = Constraints.hasFixedHeight(constraints) ? Constraints.maxHeight(constraints) : 0;
        return scope.layout(w, h, null, (kotlin.jvm.functions.Function1<Object, Object>) p -> kotlin.Unit.INSTANCE);
    }

    @Override
    public String toString() {
        return "SpacerMeasurePolicy";
    }
}
