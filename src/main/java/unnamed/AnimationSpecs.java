package unnamed;

/** Animation spec factories (Compose's spring ...). */
public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    /** Compose's spring(dampingRatio, stiffness, visibilityThreshold); default bits 1 damping (1), 2 stiffness (1500), 4 threshold. */
    public static SpringSpec2 spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new SpringSpec2((defaults & 1) != 0 ? 1f : dampingRatio, (defaults & 2) != 0 ? 1500f : stiffness,
                (defaults & 4) != 0 ? null : visibilityThreshold);
    }
}
