/*
 * Fling behaviour that turns a launch velocity into one scroll by the decay's distance and reports
 * the velocity left over.
 */
package unnamed;

/**
 * The default fling behaviour (Compose's DefaultFlingBehavior) over a decay: a fling scrolls by the
 * distance the decay gives for its velocity, at once (no frames are animated in this toolkit); what
 * the scrollable cannot consume stops the fling.
 */
public final class js0 implements oe1 {
    public final sx4 decay;

    public js0(sx4 decay) {
        this.decay = decay;
    }

    @Override
    public float performFling(kotlin.jvm.functions.Function1<Float, Float> scrollBy, float initialVelocity) {
        // A velocity of magnitude 1 or less does not fling and is returned whole.
        if (Math.abs(initialVelocity) <= 1f) {
            return initialVelocity;
        }
        float distance = decay.flingDistance(initialVelocity);
        // Example: velocity 1000, distance 400 and 300 consumed returns 1000 × 100 / 400 = 250; a
        // gap of 0.5 or less returns 0.
        float consumed = scrollBy.invoke(distance);
        // Travel left unconsumed means the edge was reached: the velocity left is what would have
        // carried the rest.
        return Math.abs(distance - consumed) > 0.5f ? initialVelocity * (distance - consumed) / distance : 0f;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof js0 && decay.equals(((js0) o).decay);
    }

    @Override
    public int hashCode() {
        return decay.hashCode();
    }
}
