/*
 * Holds two unrelated forwarding helpers, one to RequestFlows.asResult and one to
 * ColorOps.withAlpha; neither keeps any state.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

/** Static helpers of several areas (grab-bag: owners add the members their files call). */
public final class ColorMath {
    private ColorMath() {
    }

    /** A request flow's values as RequestResults (see RequestFlows.asResult). */
    public static Flow wrap(Flow flow) {
        return RequestFlows.asResult(flow);
    }

    /** The colour with alpha {@code alpha} (Compose's copy(alpha = ...)) (screens). */
    public static long withAlpha(float alpha, long color) {
        return ColorOps.withAlpha(alpha, color);
    }
}
