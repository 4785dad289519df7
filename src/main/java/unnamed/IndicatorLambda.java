/*
 * Restart block that reruns DrawIndicator with the captured arguments and the composer it is
 * given; its second argument is ignored.
 */
package unnamed;

/** DrawIndicator's restart block: calls it again with the same arguments (changed with its low bit set). */
public final class IndicatorLambda implements ComposableFunction {
    public final j53 modifier;
    public final gp4 colorProvider;
    public final long color;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public IndicatorLambda(j53 modifier, gp4 colorProvider, long color, boolean enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.colorProvider = colorProvider;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 of changed is set before ChangedFlags.update, which in Compose's changed-flag
        // encoding forces the rerun. defaults passes through unchanged, so the rerun sees the same
        // default mask.
        LoadingIndicators.DrawIndicator(modifier, colorProvider, color, enabled, (nn1) composer, ChangedFlags.update(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
