/*
 * Stores the arguments of one ChunkPainter.drawChunk call and replays them, in constructor order,
 * each time it is invoked with a Composer, always returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ChunkRenderer implements ComposableFunction {
    public final j53 $arrowStart;
    public final String $argumentArrowStart;
    public final u01 $bottomEndIconOffset;
    public final Painter $elementRenderer;
    public final long $packedValue;
    public final int $changed;
    public final int $default;

    public ChunkRenderer(Painter elementRenderer, String argumentArrowStart, j53 arrowStart, u01 bottomEndIconOffset, long packedValue, int changed, int defaultFlags) {
        this.$elementRenderer = elementRenderer;
        this.$argumentArrowStart = argumentArrowStart;
        this.$arrowStart = arrowStart;
        this.$bottomEndIconOffset = bottomEndIconOffset;
        this.$packedValue = packedValue;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a non-null Integer, since the getClass call below forces a
        // null check, but its value is never used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR-ing 1 sets the lowest bit of the stored changed mask before mixBits sees it, so a
        // stored 6 becomes 7 and a stored 7 stays 7.
        int changedFlags = DiagramStyles.mixBits(this.$changed | 1);
        ChunkPainter.drawChunk(this.$elementRenderer, this.$argumentArrowStart, this.$arrowStart, this.$bottomEndIconOffset, this.$packedValue, composer, changedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
