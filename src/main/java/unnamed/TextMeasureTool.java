package unnamed;

/** Measures text for the Markdown layout (hands on to {@link TextMeasure}) at one density. */
public class TextMeasureTool {
    public final Density density;

    public TextMeasureTool(Density density) {
        this.density = density;
    }

    /** Lays out {@code text} in {@code style} wrapped at {@code width} px, at most maxLines lines. */
    public TextLayoutInfo measure(String text, TextStyleSpec style, float width, int maxLines) {
        int max = Float.isInfinite(width) || width >= Integer.MAX_VALUE ? Constraints.Infinity : Math.max(0, (int) width);
        return TextMeasure.measure(text, style, density, max, true, maxLines);
    }

    /** The height of one line of {@code style}. */
    public float lineHeight(TextStyleSpec style) {
        return TextMeasure.measure("", style, density, Constraints.Infinity, true, 1).lineHeight;
    }
}
