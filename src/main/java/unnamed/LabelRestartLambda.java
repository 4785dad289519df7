/*
 * Holds TextLabel's arguments so the composition can call it again when it recomposes this scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs ComposeUtilKt.TextLabel with the same arguments (its restart lambda). */
public final class LabelRestartLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final UiModifier modifier;
    public final int changed;
    public final int kind;

    public LabelRestartLambda(String text, UiModifier modifier, int changed, int kind) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Sets bit 0 of the changed flags before passing them through ChangedFlags.update. It
        // returns Unit, as a Kotlin Function2 must.
        ComposeUtilKt.TextLabel(text, modifier, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
