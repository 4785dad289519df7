/*
 * Maps play time to an eased progress between 0 and 1.
 */
package unnamed;

/** A tween (Compose's tween): durationMillis after delayMillis, eased (null: FastOutSlowIn). */
public class TweenConfig implements LoadingStyle {
    public final int durationMillis;
    public final int delayMillis;
    public final EasingCurve easing;

    public TweenConfig(int durationMillis, int delayMillis, EasingCurve easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        // A null easing is replaced here, so easing is never null afterwards.
        this.easing = easing != null ? easing : EasingCurves.standard;
    }

    @Override
    public int durationMillis() {
        return durationMillis;
    }

    @Override
    public int delayMillis() {
        return delayMillis;
    }

    @Override
    public float progressAt(long playTimeMillis) {
        // Example: duration 300, delay 100, play time 250 gives t = 150, and easing gets 0.5.
        long t = playTimeMillis - delayMillis;
        if (t <= 0) {
            return 0f;
        }
        // A zero or negative duration jumps to 1 right after the delay and avoids dividing by
        // zero.
        if (durationMillis <= 0 || t >= durationMillis) {
            return 1f;
        }
        return easing.transform((float) t / durationMillis);
    }
}
