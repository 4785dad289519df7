package unnamed;

import java.util.List;

/** An xy chart's theme defaults: background, axis, text and grid colours, series palette, line width. */
public class DiagramScope {
    /**
     * Holds plain values for an xy chart's colours and stroke, with nothing derived at
     * construction.
     */
    public final int background;
    public final int axis;
    public final int text;
    public final int grid;
    /**
     * The palette list is stored as given, not copied, so whoever passes it in still shares it.
     */
    public final List<Integer> palette;
    public final float lineWidth;

    public DiagramScope(int background, int axis, int text, int grid, List<Integer> palette, float lineWidth) {
        this.background = background;
        this.axis = axis;
        this.text = text;
        this.grid = grid;
        this.palette = palette;
        this.lineWidth = lineWidth;
    }
}
