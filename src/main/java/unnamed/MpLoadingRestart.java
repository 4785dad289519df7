/*
 * A stored replay of one MpLoadingIndicator call. It keeps every argument and, when the restart
 * scope invokes it with the composer, calls the indicator again with them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs DiagramStyles.MpLoadingIndicator with the resolved values when its restart scope recomposes. */
public class MpLoadingRestart implements Function2 {
    public final long color;
    public final LoadingStyle spec;
    public final float dotRadius;
    public final float spacing;
    public final float bounce;
    public final int changedFlags;
    public final int defaultFlags;

    public MpLoadingRestart(long color, LoadingStyle spec, float dotRadius, float spacing, float bounce, int changedFlags,
            int defaultFlags) {
        this.color = color;
        this.spec = spec;
        this.dotRadius = dotRadius;
        this.spacing = spacing;
        this.bounce = bounce;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Forces the lowest changed bit on before mixBits; the default flags pass through
        // unchanged.
        DiagramStyles.MpLoadingIndicator(color, spec, dotRadius, spacing, bounce, (UiComposer) composer,
                DiagramStyles.mixBits(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
