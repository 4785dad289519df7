/*
 * Captures every argument of one RankUtil.alignedColumn call. When invoked with a composer, it
 * repeats the call with the same modifier, alignment, sizing, padding, content and default mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs RankUtil.alignedColumn when its scope is invalid. */
@SuppressWarnings("rawtypes")
public final class AlignedColumnRestart implements Function2 {
    public final UiModifier modifier;
    public final BiasAlign alignment;
    public final boolean fillWidth;
    public final float padding;
    public final ComposableBlock content;
    public final int changed;
    public final int defaultMask;

    public AlignedColumnRestart(UiModifier modifier, BiasAlign alignment, boolean fillWidth, float padding, ComposableBlock content, int changed, int defaultMask) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.fillWidth = fillWidth;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        // The second argument is ignored. Only the changed flags differ from the captured values:
        // the lowest bit is set before ChangedFlags.update.
        RankUtil.alignedColumn(modifier, alignment, fillWidth, padding, content, c, ChangedFlags.update(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
