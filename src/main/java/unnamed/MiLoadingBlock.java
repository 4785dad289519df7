/*
 * A restart-scope lambda that captures MiLoadingIndicator's arguments and calls it again with them
 * on recomposition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs DiagramStyles.MiLoadingIndicator with the resolved values when its restart scope recomposes. */
public class MiLoadingBlock implements Function2 {
    public final long borderColor;
    public final long arcColor;
    public final LoadingStyle spec;
    public final int changedFlags;

    public MiLoadingBlock(long borderColor, long arcColor, LoadingStyle spec, int changedFlags) {
        this.borderColor = borderColor;
        this.arcColor = arcColor;
        this.spec = spec;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 1 is set in the captured flags before mixing; the flags stored at construction are
        // reused unchanged on every restart.
        DiagramStyles.MiLoadingIndicator(borderColor, arcColor, spec, (UiComposer) composer,
                DiagramStyles.mixBits(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
