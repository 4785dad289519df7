/*
 * Passes the size, alignment lines and placement block to LayoutMeasureResult, always with
 * direction Ltr. The last int parameter is not read.
 */
package unnamed;

import java.util.Map;

/** Short name for a measure result made from a size, alignment lines and a placement block. */
public final class xn extends LayoutMeasureResult {
    public xn(int width, int height, Map alignmentLines, Object placementBlock, int unused) {
        super(width, height, alignmentLines, placementBlock, LayoutDirection.Ltr);
    }
}
