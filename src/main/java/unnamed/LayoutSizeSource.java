/*
 * Acts as a layout modifier that records the constraints it is measured with and reports their
 * bounded maximum as a size. measure stores the constraints, measures the child under them and
 * places it at the origin at the child's own size. setConstraints records constraints without
 * measuring. Both fields are volatile, so size reads values written by measure or setConstraints
 * on another thread.
 */
package unnamed;

/**
 * A size resolver that takes its size from layout (an image loader's ConstraintsSizeResolver): it
 * is a layout modifier that keeps the constraints it is measured with; size() is their bounded
 * maximum (-1 while not measured yet or unbounded).
 */
public class LayoutSizeSource implements ImageSizeSource, sj0, Modifier, LayoutModifier {
    private volatile long constraints = -1L;
    private volatile boolean measured;

    public LayoutSizeSource() {
    }

    @Override
    public long size() {
        // Before any measure or setConstraints call the size is unknown, reported as -1.
        if (!measured) {
            return -1L;
        }
        long c = constraints;
        // An unbounded axis counts as 0, and when both axes are 0 the result is -1. Example: max
        // width 300 with an unbounded height packs (300, 0).
        int width = Constraints.hasBoundedWidth(c) ? Constraints.maxWidth(c) : 0;
        int height = Constraints.hasBoundedHeight(c) ? Constraints.maxHeight(c) : 0;
        return width == 0 && height == 0 ? -1L : IntSizes.pack(width, height);
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // constraints is written before measured, so a reader that sees measured as true also sees
        // these constraints.
        this.constraints = constraints;
        this.measured = true;
        LayoutPlaceable placeable = measurable.measure(constraints);
        return scope.layout(placeable.width, placeable.height, null, new kotlin.jvm.functions.Function1<Object, Object>() {
            @Override
            public Object invoke(Object placement) {
                ((PlacementScope) placement).place(placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /** Takes constraints given from outside (a box with constraints around the image). */
    public void setConstraints(long constraints) {
        this.constraints = constraints;
        this.measured = true;
    }
}
