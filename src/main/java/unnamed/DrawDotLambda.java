/*
 * Captures every argument of one DrawDot call, so the composer can replay exactly that call when
 * the scope restarts.
 */
package unnamed;

/** DrawDot's restart block: calls it again with the same arguments (changed with its low bit set). */
public final class DrawDotLambda implements ComposableFunction {
    public final j53 padded;
    public final float fraction;
    public final float height;
    public final gp4 colorProvider;
    public final long color;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public DrawDotLambda(j53 padded, float fraction, float height, gp4 colorProvider, long color, boolean enabled, int changed, int defaults) {
        this.padded = padded;
        this.fraction = fraction;
        this.height = height;
        this.colorProvider = colorProvider;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer arrives as an Object and is cast to nn1, and the second argument is never
        // read. changed is OR-ed with 1 and then passed through ChangedFlags.update, while
        // defaults is forwarded as captured. The block always returns Unit.
        LoadingIndicators.DrawDot(padded, fraction, height, colorProvider, color, enabled, (nn1) composer, ChangedFlags.update(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
