/*
 * Lets measure code build a layout result from a size, alignment lines and a placement block.
 */
package unnamed;

import java.util.Map;

/** Short name for a measure scope: H0(width, height, lines, placement) makes the result. See {@link MeasureScope}. */
public interface ew2 extends zn {
    default dw2 H0(int width, int height, Map alignmentLines, Object placementBlock) {
        // The result is tagged with this scope's layout direction through withDirection.
        return LayoutMeasureResult.of(null, width, height, alignmentLines, placementBlock).withDirection((LayoutDirection) getLayoutDirection());
    }

    @Override
    default dw2 y0(int width, int height, Map alignmentLines, lm1 rulers, lm1 placementBlock) {
        // rulers is dropped, so both entry points give the same result for the same size, lines
        // and placement.
        return H0(width, height, alignmentLines, placementBlock);
    }
}
