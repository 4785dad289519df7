/*
 * Captures the arguments of one ComposeUtilKt.SeriesLegend call so that invoking it with a
 * composer repeats that call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs ComposeUtilKt.SeriesLegend with the same arguments (its restart lambda). */
public final class LegendRestartLambda implements Function2<Object, Object, Object> {
    public final RenderedDocument document;
    public final UiModifier modifier;
    public final int changed;
    public final int kind;

    public LegendRestartLambda(RenderedDocument document, UiModifier modifier, int changed, int kind) {
        this.document = document;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument is ignored; changed | 1 sets the lowest bit before
        // ChangedFlags.update, and Unit is returned for the Kotlin function type.
        ComposeUtilKt.SeriesLegend(document, modifier, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
