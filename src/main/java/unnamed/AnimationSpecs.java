/*
 * Static factories for spring specs, plus the shared magnifier spring.
 */
package unnamed;

/** Animation spec factories (Compose's spring ...). */
public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    /**
     * The selection magnifier's spring (Compose's MagnifierSpringSpec): default damping (1) and
     * stiffness (1500), settled within 0.01 px in each direction. (dr3b)
     */
    public static final AnimSpec DEFAULT = new AnimSpec(1f, 1500f,
            Offset.box(((long) Float.floatToRawIntBits(0.01f) << 32) | (Float.floatToRawIntBits(0.01f) & 0xffffffffL)));

    /** Compose's spring(dampingRatio, stiffness, visibilityThreshold); default bits 1 damping (1), 2 stiffness (1500), 4 threshold. */
    public static SpringSpec2 spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // Each default bit overrides its argument: defaults 3 keeps only the given threshold, with
        // damping 1 and stiffness 1500; bit 4 makes the threshold null whatever was passed.
        return new SpringSpec2((defaults & 1) != 0 ? 1f : dampingRatio, (defaults & 2) != 0 ? 1500f : stiffness,
                (defaults & 4) != 0 ? null : visibilityThreshold);
    }
}
