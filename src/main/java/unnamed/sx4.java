/*
 * Computes how far a fling travels for a screen density and keeps one instance remembered per
 * composition. a reads the density and reuses the remembered instance while it still matches.
 * flingDistance applies the spline curve with a coefficient fixed at construction.
 */
package unnamed;

/**
 * The spline-based fling decay (Compose's SplineBasedFloatDecayAnimationSpec, Android's
 * OverScroller curve) for a screen density: how far a fling at a velocity travels. a(composer)
 * remembers one for the composition's density (rememberSplineBasedDecay).
 */
public final class sx4 {
    private static final float INFLEXION = 0.35f;
    private static final float FRICTION = 0.015f;
    private static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    public final float density;
    private final float physicalCoefficient;

    public sx4(float density) {
        this.density = density;
        // gravity (m/s²) × inches per metre × pixels per inch × the platform's tuning factor
        this.physicalCoefficient = 9.80665f * 39.37f * density * 160f * 0.84f;
    }

    public static sx4 a(Object composer) {
        nn1 c = (nn1) composer;
        Object local = c.j(ai0.h);
        // A missing or non-Density local falls back to density 1.
        float density = local instanceof Density ? ((Density) local).getDensity() : 1f;
        Composer composition = (Composer) composer;
        Object remembered = composition.rememberedValue();
        // A density change replaces the remembered instance; otherwise the same one is returned,
        // so equal densities reuse it.
        if (!(remembered instanceof sx4) || ((sx4) remembered).density != density) {
            remembered = new sx4(density);
            composition.updateRememberedValue(remembered);
        }
        return (sx4) remembered;
    }

    /** The distance (px, signed like the velocity) a fling at {@code velocity} px/s travels. */
    public float flingDistance(float velocity) {
        if (velocity == 0f) {
            // Zero velocity returns early, which keeps log(0) out of the formula below.
            return 0f;
        }
        double l = Math.log(INFLEXION * Math.abs(velocity) / (FRICTION * physicalCoefficient));
        // distance = F·C·(0.35·|v| / (F·C))^(r / (r − 1)), where r ≈ 2.358, so the power is about
        // 1.736. At density 1, F·C ≈ 778, and 1000 px/s travels about 194 px.
        double distance = FRICTION * physicalCoefficient * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l);
        return (float) (Math.signum(velocity) * distance);
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses density alone, the same test a's reuse check applies.
        return o instanceof sx4 && density == ((sx4) o).density;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(density);
    }
}
