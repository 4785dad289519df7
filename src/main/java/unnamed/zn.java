/*
 * Extends gr2 with y0, a layout call taking width, height, alignment lines, a rulers block and a
 * placement block, and returning dw2.
 */
package unnamed;

import java.util.Map;

/** Short name for a measure scope whose layout call also takes rulers: y0(width, height, lines, rulers, placement). */
public interface zn extends gr2 {
    dw2 y0(int width, int height, Map alignmentLines, lm1 rulers, lm1 placementBlock);
}
