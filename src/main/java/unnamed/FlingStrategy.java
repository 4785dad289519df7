/*
 * The contract of a decay animation. Every method takes all the inputs it needs (start value,
 * start velocity, elapsed nanoseconds) as arguments, so callers make no set-up call first and may
 * call the methods in any order.
 */
package unnamed;

/**
 * A float decay animation (Compose's FloatDecayAnimationSpec) as DownloadRecordStore kind 9 (the
 * Android fling spline) offers it: computePosition(initialValue, initialVelocity, nanos),
 * computeVelocity(initialVelocity, nanos), toNanos(initialVelocity) = duration, computeDistance
 * (initialValue, initialVelocity) = where it comes to rest, getScale() = absVelocityThreshold.
 */
public interface FlingStrategy {
    float computePosition(float initialValue, float initialVelocity, long playTimeNanos);

    float computeVelocity(float initialVelocity, long playTimeNanos);

    long toNanos(float initialVelocity);

    float computeDistance(float initialValue, float initialVelocity);

    float getScale();
}
