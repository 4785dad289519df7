/*
 * A layout modifier must supply measure, which receives the inner measurable and constraints
 * packed into a long and returns its own size and placement. The four intrinsic queries default to
 * asking the inner measurable directly, so a modifier that changes size should override them to
 * stay consistent.
 */
package unnamed;

/**
 * A modifier node that changes how its layout node is measured and placed (Compose's
 * LayoutModifierNode): it measures the next modifier (or the node's own content) as
 * {@code measurable} and reports its own size. Intrinsic sizes pass through by default.
 */
public interface LayoutModifier {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);

    default int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }
}
