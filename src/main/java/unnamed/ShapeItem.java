/*
 * States the contract for animating one float. Every method takes the same triple of initial
 * value, target value and initial velocity, so for one triple the value, velocity, end velocity
 * and duration must agree. Play times and durations are in nanoseconds.
 */
package unnamed;

/**
 * An animation of one float (Compose's FloatAnimationSpec): value and velocity at a play time in
 * nanoseconds, the velocity at the end and the duration, each from (initial value, target value,
 * initial velocity). DownloadRecordStore.pick(i) gives the one for vector component i.
 */
public interface ShapeItem {
    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getEndVelocity(float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);
}
