/*
 * Bridges the long-named LayoutModifier callbacks to short-named ones. Each override casts its
 * scope and measurable to the short types and calls the matching short method, so an implementer
 * supplies only c and may override the four intrinsic defaults.
 */
package unnamed;

/**
 * Short name for a layout modifier node: c(scope, measurable, constraints) measures; A0/i min/max
 * intrinsic width, e0/n0 min/max intrinsic height. See {@link LayoutModifier}.
 */
public interface ng2 extends LayoutModifier {
    dw2 c(ew2 scope, vv2 measurable, long constraints);

    /**
     * By default every intrinsic defers straight to the wrapped measurable, so a modifier that
     * does not override them adds nothing to intrinsic sizes.
     */
    default int A0(gr2 scope, vv2 measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    default int i(gr2 scope, vv2 measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    default int e0(gr2 scope, vv2 measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    default int n0(gr2 scope, vv2 measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    default MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // The casts throw ClassCastException if the runtime passes a scope or measurable that is
        // not an ew2 or vv2; the intrinsic overrides below cast the same way.
        return c((ew2) scope, (vv2) measurable, constraints);
    }

    @Override
    default int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return A0((gr2) scope, (vv2) measurable, height);
    }

    @Override
    default int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int height) {
        return i((gr2) scope, (vv2) measurable, height);
    }

    @Override
    default int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return e0((gr2) scope, (vv2) measurable, width);
    }

    @Override
    default int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int width) {
        return n0((gr2) scope, (vv2) measurable, width);
    }
}
