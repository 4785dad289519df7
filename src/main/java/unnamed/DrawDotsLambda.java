/*
 * Captures every argument of one DrawDots call, so the composer can replay that call when the
 * scope restarts.
 */
package unnamed;

import java.util.List;

/** DrawDots' restart block: calls it again with the same arguments (changed with its low bit set). */
public final class DrawDotsLambda implements ComposableFunction {
    public final j53 modifier;
    public final int dotCount;
    public final List list;
    public final float dotHeight;
    public final float spacing;
    public final float size;
    public final long color;
    public final int changed;

    public DrawDotsLambda(j53 modifier, int dotCount, List list, float dotHeight, float spacing, float size, long color, int changed) {
        this.modifier = modifier;
        this.dotCount = dotCount;
        this.list = list;
        this.dotHeight = dotHeight;
        this.spacing = spacing;
        this.size = size;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer Object is cast to nn1 and the second argument is ignored. The arguments go
        // back in their captured order, with changed OR-ed with 1 before ChangedFlags.update.
        // Unlike DrawDotLambda, there are no default flags to forward.
        LoadingIndicators.DrawDots(modifier, dotCount, list, dotHeight, spacing, size, color, (nn1) composer, ChangedFlags.update(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
