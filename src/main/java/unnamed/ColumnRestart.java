/*
 * Restart callback for two RankUtil column composables. It captures every argument of the original
 * call plus a kind selector. When invoked with a composer, it re-calls the matching function with
 * the same arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs a column of RankUtil when its scope is invalid, by kind: 0 layoutColumn, 1 spacedColumn. */
@SuppressWarnings("rawtypes")
public final class ColumnRestart implements Function2 {
    public final UiModifier modifier;
    public final ItemArrangement arrangement;
    public final HorizontalAlignment alignment;
    public final boolean fillWidth;
    public final float padding;
    public final ComposableBlock content;
    public final int changed;
    public final int defaultMask;
    public final int kind;

    public ColumnRestart(UiModifier modifier, ItemArrangement arrangement, HorizontalAlignment alignment, boolean fillWidth, float padding, ComposableBlock content, int changed, int defaultMask, int kind) {
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.fillWidth = fillWidth;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer argument must be a UiComposer or the cast throws; the second argument is
        // not read.
        UiComposer c = (UiComposer) composer;
        if (kind == 0) {
            // changed | 1 sets bit 0 of the stored flags before ChangedFlags.update, so every
            // replay passes that bit set whatever the original call had.
            RankUtil.layoutColumn(modifier, arrangement, alignment, fillWidth, padding, content, c, ChangedFlags.update(changed | 1), defaultMask);
        } else if (kind == 1) {
            RankUtil.spacedColumn(modifier, arrangement, alignment, fillWidth, padding, content, c, ChangedFlags.update(changed | 1), defaultMask);
        } else {
            // Any other kind fails here rather than silently doing nothing.
            throw new IllegalStateException("ColumnRestart kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
