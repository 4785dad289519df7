/*
 * Mutable pair holding a float animation's current value and velocity, updated in place.
 */
package unnamed;

/** The running state of a float animation (Compose's AnimationState): current value and velocity. */
public final class Spring {
    public float value;
    public float velocity;

    public Spring(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}
