/*
 * Builds easings from cubic Bézier control points. Each curve finds the t whose x matches the
 * fraction by bisection, then returns y at that t.
 */
package unnamed;

/** Standard easings (cubic Béziers from (0,0) to (1,1)). */
public final class EasingCurves {
    /** FastOutSlowIn (0.4, 0, 0.2, 1). */
    public static final EasingCurve standard = cubic(0.4f, 0f, 0.2f, 1f);
    public static final EasingCurve linear = fraction -> fraction;

    private EasingCurves() {
    }

    /** The cubic Bézier easing with control points (a, b) and (c, d). */
    public static EasingCurve cubic(final float a, final float b, final float c, final float d) {
        return fraction -> {
            // Endpoints, and fractions outside 0..1, pass through unchanged.
            if (fraction <= 0f || fraction >= 1f) {
                return fraction;
            }
            // Solve x(t) = fraction by bisection, then return y(t).
            float lo = 0f, hi = 1f, t = fraction;
            // The bisection on t is capped at 30 halvings and stops sooner once x is within 1e-5
            // of the fraction.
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
            // Example: when a equals b and c equals d, both coordinates use the same polynomial,
            // so the result is within 1e-5 of the fraction.
            return bezier(b, d, t);
        };
    }

    private static float bezier(float p1, float p2, float t) {
        float u = 1f - t;
        // One coordinate of a cubic Bézier whose end points are 0 and 1.
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }
}
