/*
 * Turns a one-axis offset function into a two-axis slide offset. The packed full size is split,
 * the chosen dimension goes to axisOffset, and the answer is packed with zero on the other axis.
 */
package unnamed;

/**
 * The offset function of a slide transition (full size -> offset, as IntSize/IntOffset packed
 * longs) made from an offset of one axis: kind 0 slides horizontally (the given function of the
 * width; 2 likewise for leaving, slideOutHorizontally), 1 and 3 vertically (of the height; 1 for
 * entering, 3 for leaving).
 */
public class q81 implements lm1 {
    public final Object axisOffset;
    public final int kind;

    public q81(Object axisOffset, int kind) {
        this.axisOffset = axisOffset;
        this.kind = kind;
    }

    @Override
    public Object f(Object fullSize) {
        long size = ((Number) fullSize).longValue();
        // Only kinds 0 and 2 take the width; every other kind, not just 1 and 3, takes the height.
        if (kind == 0 || kind == 2) {
            int x = ((Number) FnCalls.call(axisOffset, IntSizes.width(size))).intValue();
            // If axisOffset maps width 400 to -400, the result packs x = -400 and y = 0.
            return IntOffsets.pack(x, 0);
        }
        int y = ((Number) FnCalls.call(axisOffset, IntSizes.height(size))).intValue();
        return IntOffsets.pack(0, y);
    }
}
