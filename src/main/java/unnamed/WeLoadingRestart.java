/*
 * Captures a loading indicator's arguments so the Compose runtime can call it again on
 * recomposition. invoke ignores its second argument, sets the lowest bit of the changed flags
 * before DiagramStyles.mixBits, and passes defaultFlags on unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs DiagramStyles.WeLoadingIndicator with the same arguments when its restart scope recomposes. */
public class WeLoadingRestart implements Function2 {
    public final float size;
    public final long tint;
    public final boolean isLoading;
    public final int changedFlags;
    public final int defaultFlags;

    public WeLoadingRestart(float size, long tint, boolean isLoading, int changedFlags, int defaultFlags) {
        this.size = size;
        this.tint = tint;
        this.isLoading = isLoading;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        DiagramStyles.WeLoadingIndicator(size, tint, isLoading, (UiComposer) composer,
                DiagramStyles.mixBits(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
