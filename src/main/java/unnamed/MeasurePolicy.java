/*
 * Lays out children through measure, which implementers must supply. The four intrinsic queries
 * default to IntrinsicProbe called with this policy. The boolean picks min (true) or max (false),
 * and the int is the fixed size of the other dimension.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * How a layout node measures and places its children (Compose's MeasurePolicy). The intrinsic
 * sizes default to measuring with children that report their own intrinsic sizes.
 */
public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);

    default int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        // Overriding one intrinsic method replaces the probe for that query only; the other three
        // still use it.
        return IntrinsicProbe.width(this, scope, measurables, height, true);
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        return IntrinsicProbe.width(this, scope, measurables, height, false);
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        return IntrinsicProbe.height(this, scope, measurables, width, true);
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        return IntrinsicProbe.height(this, scope, measurables, width, false);
    }
}
