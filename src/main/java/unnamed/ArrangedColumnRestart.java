/*
 * Holds every argument of one column call so the composer can invoke it again later as a
 * two-argument function. kind chooses which RankUtil column is called again and how second is
 * cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs a column of RankUtil when its scope is invalid, by kind: 1 arrangedColumn (second: the arrangement), 2 horizontalAlignedColumn (second: the alignment). */
@SuppressWarnings("rawtypes")
public final class ArrangedColumnRestart implements Function2 {
    public final UiModifier modifier;
    public final Object second;
    public final boolean fillWidth;
    public final ComposableBlock content;
    public final int changed;
    public final int defaultMask;
    public final int kind;

    public ArrangedColumnRestart(UiModifier modifier, Object second, boolean fillWidth, ComposableBlock content, int changed, int defaultMask, int kind) {
        this.modifier = modifier;
        this.second = second;
        this.fillWidth = fillWidth;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
        this.kind = kind;
    }

    /**
     * Only the first argument is used, and it must be a UiComposer.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        UiComposer c = (UiComposer) composer;
        if (kind == 1) {
            // The stored changed flags get their lowest bit set before ChangedFlags.update, while
            // defaultMask is passed through unchanged.
            RankUtil.arrangedColumn(modifier, (ItemArrangement) second, fillWidth, content, c, ChangedFlags.update(changed | 1), defaultMask);
        } else if (kind == 2) {
            RankUtil.horizontalAlignedColumn(modifier, (HorizontalAlignment) second, fillWidth, content, c, ChangedFlags.update(changed | 1), defaultMask);
        } else {
            // Any other kind fails at once instead of doing nothing.
            throw new IllegalStateException("ArrangedColumnRestart kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
