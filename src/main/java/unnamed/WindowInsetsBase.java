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
        return MathUtils.blend(fraction, color);
    }
}
