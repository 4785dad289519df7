/*
 * Kept by the composer as the restart block of TimeWheelLabel. It holds the call's arguments and,
 * when invoked with a composer, calls TimeWheelLabel again with them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs ComposeUtilKt.TimeWheelLabel (kind 21) with its arguments when its scope recomposes. */
public final class WheelLabelRestartLambda implements Function2 {
    public final UiModifier modifier;
    public final WheelStyle style;
    public final WheelColors colors;
    /**
     * The changed flags of the first call; invoke always sets bit 0 before passing them through
     * ChangedFlags.update.
     */
    public final int changed;
    public final int kind;

    public WheelLabelRestartLambda(UiModifier modifier, WheelStyle style, WheelColors colors, int changed, int kind) {
        this.modifier = modifier;
        this.style = style;
        this.colors = colors;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument is ignored; the stored flags with bit 0 set are passed instead.
        ComposeUtilKt.TimeWheelLabel(modifier, style, colors, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
