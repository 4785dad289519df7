/*
 * Evaluates a spring in closed form. state() gives displacement and velocity at any time for the
 * under-, critical and over-damped cases, and the value and velocity methods read from it relative
 * to the target. getDurationNanos steps through it one millisecond at a time to find when motion
 * has settled. Mass is taken as 1, so the natural frequency is the square root of stiffness.
 */
package unnamed;

/**
 * A spring animation of one float (Compose's FloatSpringSpec): a damped harmonic oscillator of the
 * given damping ratio and stiffness pulling the value to the target; it is done once the distance
 * to the target and the velocity are both within visibilityThreshold.
 */
public final class ArcSegment implements ShapeItem {
    /** Longest duration looked for, in milliseconds. */
    private static final long MAX_DURATION_MS = 60_000L;

    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public ArcSegment(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /** {displacement from the target, velocity} after seconds, starting displaced by x0 at v0. */
    private double[] state(double seconds, double x0, double v0) {
        double w0 = Math.sqrt(stiffness);
        double z = dampingRatio;
        double t = seconds;
        // Under-damped case: a decaying oscillation at the damped frequency wd, with b chosen so
        // that the velocity at time zero equals v0.
        if (z < 1.0) {
            double wd = w0 * Math.sqrt(1.0 - z * z);
            double a = x0;
            double b = (v0 + z * w0 * x0) / wd;
            double decay = Math.exp(-z * w0 * t);
            double cos = Math.cos(wd * t);
            double sin = Math.sin(wd * t);
            double x = decay * (a * cos + b * sin);
            double v = decay * ((-z * w0) * (a * cos + b * sin) + (-a * wd * sin + b * wd * cos));
            return new double[]{x, v};
        }
        // Critical damping. For example, stiffness 100 and ratio 1 starting from x0 = 1, v0 = 0
        // give w0 = 10 and b = 10, so at 0.1 s x = 2 * e^-1 ≈ 0.74.
        if (z == 1.0) {
            double b = v0 + w0 * x0;
            double decay = Math.exp(-w0 * t);
            double x = (x0 + b * t) * decay;
            double v = (b - w0 * (x0 + b * t)) * decay;
            return new double[]{x, v};
        }
        // Over-damped case: two real decay rates r1 and r2, with c1 + c2 = x0 and c1*r1 + c2*r2 =
        // v0 so that both start values hold.
        double root = w0 * Math.sqrt(z * z - 1.0);
        double r1 = -z * w0 + root;
        double r2 = -z * w0 - root;
        double c2 = (r1 * x0 - v0) / (r1 - r2);
        double c1 = x0 - c2;
        double e1 = Math.exp(r1 * t);
        double e2 = Math.exp(r2 * t);
        return new double[]{c1 * e1 + c2 * e2, c1 * r1 * e1 + c2 * r2 * e2};
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Displacement is measured from the target, so the spring rests at zero and the target is
        // added back afterwards.
        double[] s = state(playTimeNanos / 1_000_000_000.0, initialValue - targetValue, initialVelocity);
        return (float) (targetValue + s[0]);
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        double[] s = state(playTimeNanos / 1_000_000_000.0, initialValue - targetValue, initialVelocity);
        return (float) s[1];
    }

    /** A spring comes to rest at its target. */
    @Override
    public float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return 0.0f;
    }

    /** The first millisecond at which distance and velocity stay within the threshold. */
    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        double x0 = initialValue - targetValue;
        double threshold = Math.abs(visibilityThreshold);
        long ms = 0;
        // The loop is capped at 60 000 steps, so a spring that never settles within the threshold
        // reports 60 s, and one already settled at time zero reports 0.
        while (ms < MAX_DURATION_MS) {
            double[] s = state(ms / 1000.0, x0, initialVelocity);
            if (Math.abs(s[0]) <= threshold && Math.abs(s[1]) <= threshold) {
                break;
            }
            ms++;
        }
        return ms * 1_000_000L;
    }
}
