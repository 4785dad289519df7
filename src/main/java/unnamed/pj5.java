/*
 * Holds one animation spec as final fields. A tween keeps a duration, a delay and an easing; a
 * spring also carries a damping ratio and a stiffness. A NaN stiffness marks a tween, and isSpring
 * and toString both branch on it.
 */
package unnamed;

/** An animation spec (Compose's TweenSpec / SpringSpec): duration and delay in ms, easing; spring specs keep damping and stiffness. */
public final class pj5 implements MotionSpec, AnimArgs {
    public final int durationMillis;
    public final int delayMillis;
    public final vo0 easing;
    public final float dampingRatio;
    public final float stiffness;

    public pj5(int durationMillis, int delayMillis, vo0 easing) {
        this(durationMillis, delayMillis, easing, Float.NaN, Float.NaN);
    }

    pj5(int durationMillis, int delayMillis, vo0 easing, float dampingRatio, float stiffness) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        // A null easing falls back to d51.a, so easing is never null after construction.
        this.easing = easing != null ? easing : d51.a;
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }

    public boolean isSpring() {
        // Only stiffness is tested, so a spec with a NaN damping ratio and a real stiffness still
        // counts as a spring.
        return !Float.isNaN(stiffness);
    }

    @Override
    public String toString() {
        return isSpring() ? "spring(" + dampingRatio + ", " + stiffness + ")" : "tween(" + durationMillis + "ms, delay " + delayMillis + "ms)";
    }
}
