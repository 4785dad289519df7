package unnamed;

/** PreviewComponents.PreviewSpinnerLarge's restart block: calls it again with the same arguments (changed with its low bit set). */
public final class PreviewSpinnerLambda implements ComposableFunction {
    public final float first;
    public final float width;
    public final int changed;

    public PreviewSpinnerLambda(float first, float width, int changed) {
        this.first = first;
        this.width = width;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        PreviewComponents.PreviewSpinnerLarge(first, width, (Composer) composer, ChangedFlags.update(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
