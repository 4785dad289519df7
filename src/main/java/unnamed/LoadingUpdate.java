/*
 * A restart callback that keeps the modifier and changed flags given at creation and replays them
 * every time it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs AppUtils2.CodeLoading(modifier) when its restart scope recomposes. */
public class LoadingUpdate implements Function2 {
    public final UiModifier modifier;
    public final int changedFlags;
    public final int kind;

    public LoadingUpdate(UiModifier modifier, int changedFlags, int kind, byte unused) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored flags are ORed with 1 and passed through ChangedFlags.update, and the second
        // argument is ignored.
        AppUtils2.CodeLoading(modifier, (UiComposer) composer, ChangedFlags.update(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
