/*
 * Each method is handed the initial value, target value and initial velocity anew rather than
 * holding them, and time is in nanoseconds throughout.
 */
package unnamed;

/**
 * An animation over vectors (Compose's VectorizedAnimationSpec) under the name OffsetDelegate
 * uses: the value (evaluateAt) and velocity (evaluateBefore) at a play time in nanoseconds from
 * the initial value, target value and initial velocity, whether it never ends (isDelegateReady =
 * isInfinite), and its duration in nanoseconds (offsetValue). The vectors are typed
 * {@link Anchor} here.
 */
public interface OffsetProvider {
    Anchor evaluateAt(long playTimeNanos, Anchor initialValue, Anchor targetValue, Anchor initialVelocity);

    Anchor evaluateBefore(long playTimeNanos, Anchor initialValue, Anchor targetValue, Anchor initialVelocity);

    boolean isDelegateReady();

    /**
     * The duration depends only on the three vectors, not on a play time.
     */
    long offsetValue(Anchor initialValue, Anchor targetValue, Anchor initialVelocity);
}
