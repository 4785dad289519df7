/*
 * A restart lambda that calls RankUtil.centeredColumn again with its captured modifier, fill-width
 * flag, content and masks when invoked with the composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs RankUtil.centeredColumn when its scope is invalid. */
@SuppressWarnings("rawtypes")
public final class CenterColumnRestart implements Function2 {
    public final UiModifier modifier;
    public final boolean fillWidth;
    public final ComposableBlock content;
    public final int changed;
    public final int defaultMask;

    public CenterColumnRestart(UiModifier modifier, boolean fillWidth, ComposableBlock content, int changed, int defaultMask) {
        this.modifier = modifier;
        this.fillWidth = fillWidth;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        // The changed flags are updated with bit value 1 set, while defaultMask passes through
        // untouched so the same parameters still take their defaults.
        RankUtil.centeredColumn(modifier, fillWidth, content, c, ChangedFlags.update(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
