/*
 * A stored call to ComposeUtilKt.ContentSurface. The constructor captures the arguments and flag
 * words, and invoke replays the call with the composer it receives, ignoring its second argument
 * and returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs ComposeUtilKt.ContentSurface (kind 2) with its arguments when its scope recomposes. */
public final class SurfaceRestartLambda implements Function2 {
    public final UiModifier modifier;
    public final HorizontalArrangement arrangement;
    public final VerticalBias verticalBias;
    public final boolean fillWidth;
    public final float padding;
    public final ComposableLambdaHolder content;
    public final int changed;
    public final int defaults;
    public final int kind;

    public SurfaceRestartLambda(UiModifier modifier, HorizontalArrangement arrangement, VerticalBias verticalBias, boolean fillWidth, float padding, ComposableLambdaHolder content, int changed, int defaults, int kind) {
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.verticalBias = verticalBias;
        this.fillWidth = fillWidth;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed gets its lowest bit set before ChangedFlags.update, so 2 goes in as 3, while
        // defaults is passed as captured. The composer argument must be a Composer.
        ComposeUtilKt.ContentSurface(modifier, arrangement, verticalBias, fillWidth, padding, content, (Composer) composer, ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
