/*
 * Non-instantiable set of static pass-throughs. Three flow methods return RequestFlows.asResult of
 * the flow they are given. There is also a colour blend that delegates to MathUtils, a pointer-id
 * formatter and a rectangle-rounding helper.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

/** Static helpers of several areas (grab-bag: owners add the members their files call). */
public final class WindowInsetsBase {
    private WindowInsetsBase() {
    }

    /** A request flow's values as RequestResults (see RequestFlows.asResult). */
    public static Flow toFlow(Flow flow) {
        return RequestFlows.asResult(flow);
    }

    /** The same as toFlow. */
    public static Flow adapt(Flow flow) {
        return RequestFlows.asResult(flow);
    }

    /** The same as toFlow. */
    public static Flow wrap(Flow flow) {
        return RequestFlows.asResult(flow);
    }

    public static int blend(float fraction, int color) {
        // Passes its arguments on in the same order, fraction first.
        return MathUtils.blend(fraction, color);
    }

    /** A pointer id as Compose prints it (compose-ui). */
    public static String idToString(long id) {
        // Example: id 3 gives "PointerId(value=3)".
        return "PointerId(value=" + id + ")";
    }

    /** The smallest integer rectangle holding rect (Compose's Rect.roundToIntRect / roundOut). (grab2) */
    public static IntBounds roundOut(BoundsRect rect) {
        // Left and top round down and right and bottom round up, so the result covers rect.
        // Example: (1.2, 0.5, 3.1, 2.0) gives (1, 0, 4, 2).
        return new IntBounds((int) Math.floor(rect.left), (int) Math.floor(rect.top), (int) Math.ceil(rect.right), (int) Math.ceil(rect.bottom));
    }
}
