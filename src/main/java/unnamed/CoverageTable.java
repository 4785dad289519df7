/*
 * Looks up a kern value by height in two parallel lists of numbers.
 */
package unnamed;

import java.util.List;

/**
 * A MathKern table as LayoutRenderer reads it: the correction heights and the kern values (one
 * more kern than heights: kern i applies below height i, the last one above the last height).
 */
public final class CoverageTable {
    public final List correctionHeights;
    public final List kernValues;

    public CoverageTable(List correctionHeights, List kernValues) {
        this.correctionHeights = correctionHeights;
        this.kernValues = kernValues;
    }

    /** The kern (font units) at height (font units). */
    public int kernAt(int height) {
        int i = 0;
        // Counts the heights at or below the given height, which relies on the heights being
        // ascending. With heights [100, 200] and kerns [5, 10, 15], height 50 gives 5, height 100
        // gives 10 and height 250 gives 15.
        while (i < correctionHeights.size() && height >= ((Number) correctionHeights.get(i)).intValue()) {
            i++;
        }
        // An index past the kern list takes the last kern, and an empty kern list gives 0.
        return kernValues.isEmpty() ? 0 : ((Number) kernValues.get(Math.min(i, kernValues.size() - 1))).intValue();
    }
}
