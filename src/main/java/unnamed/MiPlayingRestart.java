/*
 * A restart-scope lambda for MiPlayingIndicator: it keeps the colour and flags, and each invoke
 * calls the indicator again with bit 1 set in the flags before mixBits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs DiagramStyles.MiPlayingIndicator(color) when its restart scope recomposes. */
public class MiPlayingRestart implements Function2 {
    public final long color;
    public final int changedFlags;

    public MiPlayingRestart(long color, int changedFlags) {
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        DiagramStyles.MiPlayingIndicator(color, (UiComposer) composer, DiagramStyles.mixBits(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
