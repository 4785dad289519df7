/*
 * Stores the arguments of one ClippedContentSurface call so that call can run again with the same
 * values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs ComposeUtilKt.ClippedContentSurface with its arguments when its scope recomposes. */
public final class ClippedSurfaceRestartLambda implements Function2 {
    public final UiModifier modifier;
    public final boolean fillWidth;
    public final float padding;
    public final ComposableLambdaHolder content;
    public final int changed;
    public final int defaults;

    public ClippedSurfaceRestartLambda(UiModifier modifier, boolean fillWidth, float padding, ComposableLambdaHolder content, int changed, int defaults) {
        this.modifier = modifier;
        this.fillWidth = fillWidth;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeUtilKt.ClippedContentSurface(modifier, fillWidth, padding, content, (Composer) composer, ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
