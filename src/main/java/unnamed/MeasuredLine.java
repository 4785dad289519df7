/*
 * Holds a laid-out line's totals together with its run list.
 */
package unnamed;

import java.util.ArrayList;

/** One measured label line: its width (sum of its runs), height (tallest run) and the runs ({@link MeasuredRun}) left to right. */
public final class MeasuredLine {
    public final float width;
    public final float height;
    /**
     * The list is kept by reference: later changes to it show here, and width and height are not
     * recomputed from it.
     */
    public final ArrayList runs;

    public MeasuredLine(float width, float height, ArrayList runs) {
        this.width = width;
        this.height = height;
        this.runs = runs;
    }
}
