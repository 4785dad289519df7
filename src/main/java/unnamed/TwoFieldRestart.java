/*
 * Holds the arguments of one earlier twoFieldColumn call so a recomposition can repeat it
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs RankUtil.twoFieldColumn (kind 5) when its scope is invalid. */
@SuppressWarnings("rawtypes")
public final class TwoFieldRestart implements Function2 {
    public final UiModifier modifier;
    public final InputState firstState;
    public final InputState secondState;
    public final Function0 onChange;
    public final int changed;
    public final int kind;

    /**
     * The fields copy the original call's arguments, so the restart passes exactly the same
     * values.
     */
    public TwoFieldRestart(UiModifier modifier, InputState firstState, InputState secondState, Function0 onChange, int changed, int kind) {
        this.modifier = modifier;
        this.firstState = firstState;
        this.secondState = secondState;
        this.onChange = onChange;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        // Bit 0 is set in the saved flags before ChangedFlags.update processes them, and the
        // composer comes from the restart call, not from the stored state.
        RankUtil.twoFieldColumn(modifier, firstState, secondState, onChange, c, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
