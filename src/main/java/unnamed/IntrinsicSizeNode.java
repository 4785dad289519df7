/*
 * Sizes the child to its min or max intrinsic value, chosen by mode, fixing that axis while
 * leaving the other unbounded. The same mode picks between n and p in two intrinsic queries; the
 * other two queries pass straight through.
 */
package unnamed;

public final class IntrinsicSizeNode extends i53 implements ng2 {
    public l42 mode;
    public boolean constrainToMax;

    @Override
    public final int A0(gr2 measureScope, vv2 measurable, int width) {
        if (mode == l42.Min) {
            return measurable.n(width);
        }
        return measurable.p(width);
    }

    @Override
    public final dw2 c(ew2 measureScope, vv2 measurable, long constraints) {
        int w;
        if (mode == l42.Min) {
            w = measurable.n(pj0.g(constraints));
        } else {
            w = measurable.p(pj0.g(constraints));
        }

        if (w < 0) w = 0;
        if (w < 0) {
            xz1.a("width must be >= 0");
        }
        // Uses exactly w for the first pair and 0 to Integer.MAX_VALUE for the second, so an
        // intrinsic of 120 gives constraints fixed at 120 by unbounded.
        long constraints2 = qj0.h(w, w, 0, Integer.MAX_VALUE);

        // With constrainToMax set, the fixed constraints are combined with the incoming ones by
        // qj0.e instead of replacing them.
        mq3 placeable = measurable.r(constrainToMax
                ? qj0.e(constraints, constraints2)
                : constraints2);

        int width = placeable.a;
        int height = placeable.b;
        PlaceableLambda placement = new PlaceableLambda(placeable, 5);
        return measureScope.H0(width, height, w71.a, placement);
    }

    @Override
    public final int e0(gr2 measureScope, vv2 measurable, int width) {
        return measurable.c(width);
    }

    @Override
    public final int i(gr2 measureScope, vv2 measurable, int height) {
        if (mode == l42.Min) {
            return measurable.n(height);
        }
        return measurable.p(height);
    }

    @Override
    public final int n0(gr2 measureScope, vv2 measurable, int height) {
        return measurable.Q(height);
    }
}
