/*
 * Static builders for animation specs, plus a remember helper. In each builder, a set mask bit
 * replaces the matching argument with its default. i stores a value in the composer's slot the
 * first time and answers the stored value after that.
 */
package unnamed;

/** Short-named grab-bag (add members by insertion). Screens: animation specs (tween, spring). */
public final class b92 {
    private b92() {
    }

    /** tween(durationMillis, delayMillis, easing); mask: bit 0 duration 300, bit 1 delay 0, bit 2 easing FastOutSlowIn. */
    public static pj5 X(int durationMillis, int delayMillis, vo0 easing, int mask) {
        // Example: mask 1 gives duration 300 together with the caller's delay and easing.
        return new pj5((mask & 1) != 0 ? 300 : durationMillis, (mask & 2) != 0 ? 0 : delayMillis, (mask & 4) != 0 ? null : easing);
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold); mask: bit 0 damping 1, bit 1 stiffness 1500. */
    public static pj5 Q(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        float damping = (mask & 1) != 0 ? 1f : dampingRatio;
        float stiff = (mask & 2) != 0 ? 1500f : stiffness;
        // a critically damped spring settles in about 4 / sqrt(stiffness) seconds
        int settle = Math.round(4000f / (float) Math.sqrt(stiff) / Math.max(0.1f, Math.min(1f, damping)));
        return new pj5(settle, 0, null, damping, stiff);
    }

    /** remember(value): {@code value} as first composed here, kept while this call site stays. (uh2) */
    public static Object i(Object value, Object composer, int changed) {
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        // The slot holds EMPTY only on the first composition; later calls ignore value and answer
        // what was stored.
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = value;
            c.updateRememberedValue(remembered);
        }
        return remembered;
    }
}
