/*
 * Gives a measurable short aliases; each default method only forwards to the matching Measurable
 * method, so implementers supply the long-named methods and callers may use either name.
 */
package unnamed;

/**
 * Short name for a measurable: r(constraints) measures; n/p min/max intrinsic width for a height,
 * c/Q min/max intrinsic height for a width. See {@link Measurable}.
 */
public interface vv2 extends Measurable {
    default LayoutPlaceable r(long constraints) {
        return measure(constraints);
    }

    default int n(int height) {
        return minIntrinsicWidth(height);
    }

    default int p(int height) {
        return maxIntrinsicWidth(height);
    }

    default int c(int width) {
        return minIntrinsicHeight(width);
    }

    default int Q(int width) {
        return maxIntrinsicHeight(width);
    }
}
