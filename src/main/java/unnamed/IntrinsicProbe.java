/*
 * Answers intrinsic-size questions by running the real measure policy over wrapped children. width
 * and height wrap every child in a probe and call the policy once. When the policy measures a
 * probe, the probe reports the child's intrinsic width or height and does no real measuring. The
 * policy's own result size is returned, so its arrangement logic decides how the children's
 * intrinsics combine. Probes do nothing when placed, and their other queries forward to the
 * wrapped child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Default intrinsic sizes of a measure policy (Compose's intrinsic measuring through
 * DefaultIntrinsicMeasurable): the policy measures children that answer with their intrinsic
 * size, and the size of the result is the answer.
 */
public final class IntrinsicProbe extends LayoutPlaceable implements Measurable, vv2 {
    private final Measurable target;
    private final boolean min;
    private final boolean widthQuery;

    private IntrinsicProbe(Measurable target, boolean min, boolean widthQuery) {
        this.target = target;
        this.min = min;
        this.widthQuery = widthQuery;
    }

    static int width(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int height, boolean min) {
        List<Measurable> probes = probes(measurables, min, true);
        // Width is left free (0 to Infinity) while height is capped at the given height, so the
        // width the policy chooses is the answer.
        MeasureResult r = policy.measure(new NodeMeasureScope(scope), probes, Constraints.create(0, Constraints.Infinity, 0, height));
        return r.getWidth();
    }

    static int height(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int width, boolean min) {
        List<Measurable> probes = probes(measurables, min, false);
        // The mirror case: width is capped at the given width and height is free.
        MeasureResult r = policy.measure(new NodeMeasureScope(scope), probes, Constraints.create(0, width, 0, Constraints.Infinity));
        return r.getHeight();
    }

    private static List<Measurable> probes(List measurables, boolean min, boolean widthQuery) {
        List<Measurable> out = new ArrayList<>();
        for (Object m : measurables) {
            out.add(new IntrinsicProbe((Measurable) m, min, widthQuery));
        }
        return out;
    }

    @Override
    public LayoutPlaceable measure(long constraints) {
        int w, h;
        if (widthQuery) {
            int maxH = Constraints.maxHeight(constraints);
            // The child's intrinsic width is taken at the height the policy allows, min or max
            // according to the query.
            w = min ? target.minIntrinsicWidth(maxH) : target.maxIntrinsicWidth(maxH);
            // A bounded height is used as given; otherwise the probe takes its max intrinsic
            // height at the width just found. Example: a max height of 100 in a min query gives h
            // = 100 and w = minIntrinsicWidth(100).
            h = Constraints.hasBoundedHeight(constraints) ? maxH : target.maxIntrinsicHeight(w);
        } else {
            int maxW = Constraints.maxWidth(constraints);
            h = min ? target.minIntrinsicHeight(maxW) : target.maxIntrinsicHeight(maxW);
            w = Constraints.hasBoundedWidth(constraints) ? maxW : target.maxIntrinsicWidth(h);
        }
        setMeasuredSize(w, h, constraints);
        return this;
    }

    @Override
    public int minIntrinsicWidth(int height) {
        return target.minIntrinsicWidth(height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        return target.maxIntrinsicWidth(height);
    }

    @Override
    public int minIntrinsicHeight(int width) {
        return target.minIntrinsicHeight(width);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        return target.maxIntrinsicHeight(width);
    }

    @Override
    public Object getParentData() {
        // Parent data is forwarded, so a policy that reads it treats the probe like its child.
        return target.getParentData();
    }

    /**
     * Placing a probe does nothing; probes only report sizes.
     */
    @Override
    public void placeAt(int x, int y, float zIndex, Object layerBlock) {
    }
}
