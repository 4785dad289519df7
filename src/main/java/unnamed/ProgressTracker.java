package unnamed;

/**
 * An animation over vectors (Compose's VectorizedAnimationSpec) as DownloadRecordStore kind 23
 * offers it: value (sampleAt), velocity (interpolateAt), end velocity (blend) and duration in
 * nanoseconds (span), each from (initial value, target value, initial velocity); isLocked =
 * isInfinite.
 */
public interface ProgressTracker extends AnimationNode {
    Vec3 sampleAt(long playTimeNanos, Vec3 initialValue, Vec3 targetValue, Vec3 initialVelocity);

    Vec3 interpolateAt(long playTimeNanos, Vec3 initialValue, Vec3 targetValue, Vec3 initialVelocity);

    Vec3 blend(Vec3 initialValue, Vec3 targetValue, Vec3 initialVelocity);

    long span(Vec3 initialValue, Vec3 targetValue, Vec3 initialVelocity);

    boolean isLocked();
}
