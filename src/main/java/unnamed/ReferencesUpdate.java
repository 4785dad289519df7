/*
 * A restart lambda for a composable. When invoked with a composer, it calls
 * AppUtils2.ReferencesList again with the captured references and modifier, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs AppUtils2.ReferencesList(references, modifier) when its restart scope recomposes. */
public class ReferencesUpdate implements Function2 {
    public final ReferenceList references;
    public final UiModifier modifier;
    public final int changedFlags;
    public final int kind;

    public ReferencesUpdate(ReferenceList references, UiModifier modifier, int changedFlags, int kind) {
        this.references = references;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer arrives as Object and is cast to UiComposer. The captured flags get their
        // lowest bit set and then pass through ChangedFlags.update.
        AppUtils2.ReferencesList(references, modifier, (UiComposer) composer, ChangedFlags.update(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
