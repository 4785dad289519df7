/*
 * A Callback whose behavior depends on variant. Variant 0 wraps the captured state in a new
 * EffectResult. Any other variant converts the incoming TimeValue's packed value through
 * ColorSpace.toSize, stores it in the state as a SizeValue and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class StateSetter2 extends Transition implements Callback {
    public final int variant;
    public final StateFlowRef $state;

    public StateSetter2(StateFlowRef state, int variant) {
        super(1);
        this.variant = variant;
        this.$state = state;
    }

    @Override
    public final Object apply(Object value) {
        int variant = this.variant;
        StateFlowRef state = this.$state;
        switch (variant) {
            case 0:
                return new EffectResult(state, 0);
            default:
                // value must be a TimeValue in this branch, or the cast throws ClassCastException.
                long size = ColorSpace.toSize(((TimeValue) value).packedValue);
                state.setValue(new SizeValue(size));
                return UnitValue.INSTANCE;
        }
    }
}
