/*
 * Unrelated static helpers. Each one hands on to a single constructor or call, and none keeps
 * state.
 */
package unnamed;

/**
 * Static helpers of several areas. For serialization: defaultKind is the kind of the JsonElement
 * descriptor, a sealed polymorphic kind (kotlinx PolymorphicKind.SEALED).
 */
public final class ModifierFactory {
    /**
     * Set once when the class loads and shared by every reader.
     */
    public static final FlagUtils defaultKind = SerialKinds.SEALED;

    private ModifierFactory() {
    }

    /** Compose's materializeModifier (screens): composed parts of {@code modifier} made in this composition. */
    public static Modifier materialize(Object composer, UiModifier modifier) {
        return UiNodes.materialize(composer, modifier);
    }

    /**
     * AnimationState(initialValue, initialVelocity) with Kotlin's default-argument mask (the
     * frame times and running flag it leaves out start unset). (s4g)
     */
    public static Spring springSpec(float initialValue, float initialVelocity, int mask) {
        return new Spring(initialValue, initialVelocity);
    }

    /** Modifier.drawWithCache(block) after {@code modifier} (LayoutLambda kind 0: the selection handle). (s4d) */
    public static Modifier drawWithCache(UiModifier modifier, Disposable block) {
        // A null modifier counts as the empty one, so the result is the DrawCacheElement alone.
        // Otherwise the element comes after the modifier's own elements.
        return (modifier != null ? modifier : ModifierCompanion.INSTANCE).then(new DrawCacheElement(block));
    }
}
