/*
 * Stored restart block: each invoke re-calls ReferencesSection on the composer passed in, with the
 * node, modifier and changed flags captured when the block was made. The second argument is
 * ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs AppUtils2.ReferencesSection(node, modifier) when its restart scope recomposes. */
public class SectionUpdate implements Function2 {
    public final IfNode node;
    public final UiModifier modifier;
    public final int changedFlags;
    public final int kind;

    public SectionUpdate(IfNode node, UiModifier modifier, int changedFlags, int kind) {
        this.node = node;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppUtils2.ReferencesSection(node, modifier, (UiComposer) composer, ChangedFlags.update(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
