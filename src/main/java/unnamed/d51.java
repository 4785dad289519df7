/*
 * Supplies the easing curve a, built as a CubicEasing. transform maps a time fraction to progress
 * by solving the curve's x for that fraction and returning the curve's y.
 */
package unnamed;

/** Short-named holder of easings: a = FastOutSlowIn (cubic Bezier 0.4, 0, 0.2, 1). */
public final class d51 {
    public static final vo0 a = new CubicEasing(0.4f, 0f, 0.2f, 1f);

    private d51() {
    }

    /** A cubic Bezier easing through (0,0), (a,b), (c,d), (1,1). */
    public static final class CubicEasing implements vo0 {
        final float a, b, c, d;

        public CubicEasing(float a, float b, float c, float d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }

        private static float bezier(float p1, float p2, float t) {
            float u = 1 - t;
            return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
        }

        @Override
        public float transform(float fraction) {
            // Fractions at or beyond the ends are clamped: -0.2 gives 0 and 1.3 gives 1.
            if (fraction <= 0f || fraction >= 1f) {
                return Math.max(0f, Math.min(1f, fraction));
            }
            // Bisects on t. For a with fraction 0.5, the first try is t 0.5, where x is 0.15 +
            // 0.075 + 0.125 = 0.35; that is below 0.5, so lo moves up to 0.5.
            float lo = 0f, hi = 1f, t = fraction;
            for (int i = 0; i < 30; i++) {
                t = (lo + hi) / 2f;
                float x = bezier(a, c, t);
                if (Math.abs(x - fraction) < 1e-5f) {
                    break;
                }
                if (x < fraction) {
                    lo = t;
                } else {
                    hi = t;
                }
            }
            // After 30 halvings, or as soon as an x lands within 1e-5 of the fraction, the y of
            // the last midpoint is returned.
            return bezier(b, d, t);
        }
    }
}
