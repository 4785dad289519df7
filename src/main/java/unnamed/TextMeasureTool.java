/*
 * Turns a float width into the integer wrap width TextMeasure takes, and measures at the density
 * this InsetsState holds; lineHeight reads the line height of one measured empty line.
 */
package unnamed;

/** The text measurer of the Markdown layout (an {@link InsetsState} at one density); measure hands on to {@link TextMeasure}. */
public class TextMeasureTool extends InsetsState {

    public TextMeasureTool(Density density) {
        super(density);
    }

    /** Lays out {@code text} in {@code style} wrapped at {@code width} px, at most maxLines lines. */
    public TextLayoutInfo measure(String text, TextStyleSpec style, float width, int maxLines) {
        // Infinite or oversized widths mean no wrap; others are truncated and floored at zero, so
        // 120.7 gives 120, -5 gives 0 and NaN also ends as 0.
        int max = Float.isInfinite(width) || width >= Integer.MAX_VALUE ? Constraints.Infinity : Math.max(0, (int) width);
        return TextMeasure.measure(text, style, density, max, true, maxLines);
    }

    /** The height of one line of {@code style}. */
    public float lineHeight(TextStyleSpec style) {
        return TextMeasure.measure("", style, density, Constraints.Infinity, true, 1).lineHeight;
    }
}
