/*
 * Computes its value on each read by interpolating linearly from initialValue to targetValue with
 * the spec's progress at the transition's current play time, so no update has to be pushed into
 * it.
 */
package unnamed;

/**
 * A float animated between two values by an infinite transition (Compose's animateFloat state):
 * getValue() is the value at the current play time; valueState is this value under the name some
 * files read.
 */
public class AnimatedFloat extends ObservableValue {
    public final InfiniteTransitionHandle transition;
    public final float initialValue;
    public final float targetValue;
    public final RepeatableConfig spec;
    public final String label;
    public final AnimatedFloat valueState = this;

    public AnimatedFloat(InfiniteTransitionHandle transition, float initialValue, float targetValue, RepeatableConfig spec,
            String label) {
        super(initialValue);
        this.transition = transition;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.spec = spec;
        this.label = label;
    }

    @Override
    public Object getValue() {
        // The base read happens first and its result is discarded; the value returned is always
        // the interpolated one.
        super.getValue();
        float progress = spec.progressAt(transition.playTimeMillis());
        // From 0 to 10 with a progress of 0.25, this gives 2.5.
        return initialValue + (targetValue - initialValue) * progress;
    }

    public float floatValue() {
        return (Float) getValue();
    }
}
