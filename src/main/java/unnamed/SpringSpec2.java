/*
 * Spring parameters with a step method that advances one explicit time step; equality covers all
 * three fields.
 */
package unnamed;

/** A spring animation (Compose's spring()): damping ratio, stiffness and the distance at which it stops. */
public class SpringSpec2 {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringSpec2(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /**
     * One step of {@code dt} seconds of a spring at {@code value} (displacement from rest) with
     * {@code velocity}: returns {new value, new velocity}.
     */
    public float[] step(float value, float velocity, float dt) {
        // Unit mass is assumed, so the natural frequency is the square root of the stiffness.
        float omega = (float) Math.sqrt(stiffness);
        // The restoring force plus damping proportional to velocity; a damping ratio of 1 is
        // critical damping.
        float accel = -stiffness * value - 2f * dampingRatio * omega * velocity;
        float v = velocity + accel * dt;
        // The new velocity moves the position. Stiffness 100, damping 1, value 1, velocity 0 and
        // dt 0.01 give accel -100, v -1 and a new value of 0.99.
        return new float[] {value + v * dt, v};
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SpringSpec2)) {
            return false;
        }
        SpringSpec2 o = (SpringSpec2) other;
        return o.dampingRatio == dampingRatio && o.stiffness == stiffness
                && java.util.Objects.equals(o.visibilityThreshold, visibilityThreshold);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(dampingRatio, stiffness, visibilityThreshold);
    }
}
