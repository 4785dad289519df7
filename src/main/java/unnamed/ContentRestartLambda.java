/*
 * Restart callback that composes the held content again through ProvideContentContext.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs ComposeUtilKt.ProvideContentContext (kind 2) with its content when its scope recomposes. */
public final class ContentRestartLambda implements Function2 {
    public final ComposableLambdaHolder content;
    public final int changed;
    public final int kind;

    public ContentRestartLambda(ComposableLambdaHolder content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 0 is set on the stored changed flags before ChangedFlags.update, as the other
        // restarts in these files do; kind and the force argument play no part in the call.
        ComposeUtilKt.ProvideContentContext(content, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
