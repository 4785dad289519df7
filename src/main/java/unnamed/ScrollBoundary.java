/*
 * Gives a default rule for how much of a scroll delta goes past a limit.
 */
package unnamed;

public interface ScrollBoundary {
    ScrollBoundaryDefaults DEFAULTS = ScrollBoundaryDefaults.INSTANCE;

    public default float computeScrollDelta(float delta, float consumed, float maxConsumed) {
        DEFAULTS.getClass();
        float potentialScroll = consumed + delta;
        // With consumed 8, max 10 and delta 5, the potential 13 overshoots by 3, and since 5 is
        // not below 3 the result is 3. Without an overshoot the result is 0.
        if ((delta >= 0.0f && potentialScroll <= maxConsumed) || (delta < 0.0f && potentialScroll > maxConsumed)) {
            return 0.0f;
        }
        float absDelta = Math.abs(delta);
        float absPotential = Math.abs(potentialScroll - maxConsumed);
        if (absDelta < absPotential) {
            return delta;
        }
        return potentialScroll - maxConsumed;
    }

}
