/*
 * Keeps the arguments of a DiagramStyles.PageBreak call so the composer can run that call again as
 * a two-argument function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs DiagramStyles.PageBreak(modifier) when its restart scope recomposes. */
public class PageBreakRestart implements Function2 {
    public final UiModifier modifier;
    public final int changedFlags;
    public final int kind;

    public PageBreakRestart(UiModifier modifier, int changedFlags, int kind) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Forces bit 0 of the saved flags on before DiagramStyles.mixBits; the function's second
        // argument is ignored.
        DiagramStyles.PageBreak(modifier, (UiComposer) composer, DiagramStyles.mixBits(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
