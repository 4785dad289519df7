/*
 * Precomputes 101 distance samples of the spline once, in the static initializer. Each query is
 * answered by linear interpolation between the two neighbouring samples, and the returned slope is
 * that segment's constant slope.
 */
package unnamed;

/**
 * Android's fling spline (Compose's AndroidFlingSpline): the share of the distance covered, and its
 * slope, at a share of the fling's duration. The curve is sampled at 100 points as OverScroller does.
 */
public final class Easing {
    private static final int SAMPLES = 100;
    private static final float[] POSITIONS = new float[SAMPLES + 1];

    static {
        float startTension = 0.5f;
        float endTension = 1.0f;
        float p1 = startTension * Physics.inflexion;
        float p2 = 1.0f - endTension * (1.0f - Physics.inflexion);
        // xMin is kept across samples. Because alpha only grows and tx grows with x, each root
        // lies at or above the previous one, so the bisection can start there.
        float xMin = 0.0f;
        for (int i = 0; i < SAMPLES; i++) {
            float alpha = (float) i / SAMPLES;
            float xMax = 1.0f;
            float x;
            float coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                // The time curve uses p1 and p2, which are derived from Physics.inflexion. The
                // stored distance uses startTension and 1 at the same x.
                float tx = coef * ((1.0f - x) * p1 + x * p2) + x * x * x;
                if (Math.abs(tx - alpha) < 1.0E-5) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            POSITIONS[i] = coef * ((1.0f - x) * startTension + x) + x * x * x;
        }
        // Pinned at exactly 1, so the last segment ends at the full distance.
        POSITIONS[SAMPLES] = 1.0f;
    }

    private Easing() {
    }

    /** A point of the spline: value = share of the distance, slope = velocity coefficient. */
    public static final class Point {
        public final float value;
        public final float slope;

        public Point(float value, float slope) {
            this.value = value;
            this.slope = slope;
        }
    }

    /** The spline at time (0..1 of the duration); past the end it stays at 1 with slope 0. */
    public static Point sample(float time) {
        // Times outside 0..1 are clamped, so a negative time reads the first sample.
        float t = Math.max(0.0f, Math.min(1.0f, time));
        int index = (int) (SAMPLES * t);
        if (index >= SAMPLES) {
            return new Point(1.0f, 0.0f);
        }
        float tInf = (float) index / SAMPLES;
        float tSup = (float) (index + 1) / SAMPLES;
        float dInf = POSITIONS[index];
        float dSup = POSITIONS[index + 1];
        float slope = (dSup - dInf) / (tSup - tInf);
        // Example: time 0.255 gives index 25, tInf 0.25 and tSup 0.26, so the value is
        // POSITIONS[25] plus 0.005 times the segment's slope.
        return new Point(dInf + (t - tInf) * slope, slope);
    }
}
