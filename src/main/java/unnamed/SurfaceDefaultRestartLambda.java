/*
 * A stored call to ComposeUtilKt.ContentSurfaceDefault. invoke replays the call with the composer
 * it is given, ignores its second argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs ComposeUtilKt.ContentSurfaceDefault with its arguments when its scope recomposes. */
public final class SurfaceDefaultRestartLambda implements Function2 {
    public final UiModifier modifier;
    public final boolean fillWidth;
    public final ComposableLambdaHolder content;
    public final int changed;

    public SurfaceDefaultRestartLambda(UiModifier modifier, boolean fillWidth, ComposableLambdaHolder content, int changed) {
        this.modifier = modifier;
        this.fillWidth = fillWidth;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer must be a Composer. changed gets its lowest bit set before
        // ChangedFlags.update, so 4 goes in as 5.
        ComposeUtilKt.ContentSurfaceDefault(modifier, fillWidth, content, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
