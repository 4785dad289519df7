/*
 * Computes where a popup goes: the anchor's alignment point, minus the popup's own alignment
 * point, plus a fixed offset whose x flips under right-to-left layout. Positions and sizes are
 * packed longs, with x in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

public final class AlignmentOffsetProvider implements PopupPositionProvider {

    public final AlignmentSpec alignment;
    public final long offset;

    public AlignmentOffsetProvider(AlignmentSpec alignment, long offset) {
        this.alignment = alignment;
        this.offset = offset;
    }

    @Override
    public final long calculatePosition(ContainerSize measuredContent, long containerOffset, LayoutDirection currentDirection, long outerSize) {
        long innerSize = measuredContent.getSize();
        AlignmentSpec alignment = this.alignment;
        long anchorOffset = alignment.align(0L, innerSize, currentDirection);
        long contentOffset = alignment.align(0L, outerSize, currentDirection);
        // negate both packed coordinates of the content offset
        long negatedOffset = (long) -(int) (contentOffset >> 32) << 32 | -(int) (contentOffset & 0xffffffffL) & 0xffffffffL;
        long offset = this.offset;
        // mirror the x coordinate for right-to-left layouts
        long longOffset = (int) (offset & 0xffffffffL) & 0xffffffffL
                | (long) ((int) (offset >> 32) * (currentDirection == LayoutDirection.Ltr ? 1 : -1)) << 32;

        // Example: top-left (10,20), anchor point (50,20), popup point (30,15) and offset (8,4)
        // under Rtl give (10+50-30-8, 20+20-15+4) = (22,29).
        return OffsetMath.plus(OffsetMath.plus(OffsetMath.plus(measuredContent.getTopLeft(), anchorOffset), negatedOffset), longOffset);
    }
}
