/*
 * A restart lambda that, when invoked with the composer, calls RankUtil.cardFrame again with the
 * card, modifier and content it captured.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs RankUtil.cardFrame (kind 2) when its scope is invalid. */
@SuppressWarnings("rawtypes")
public final class CardRestart implements Function2 {
    public final CardKind card;
    public final UiModifier modifier;
    public final ComposableBlock content;
    public final int changed;
    public final int kind;

    public CardRestart(CardKind card, UiModifier modifier, ComposableBlock content, int changed, int kind) {
        this.card = card;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        // ORing in 1 sets the lowest flag bit, which ChangedFlags.update keeps, since it never
        // clears a group's low bit.
        RankUtil.cardFrame(card, modifier, content, c, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
