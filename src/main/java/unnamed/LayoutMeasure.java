/*
 * Holds a binary search over the sorted prefix of an int array, plus height measurements for
 * Markdown blocks that read the theme, the density and the text measurer from the LayoutContext.
 */
package unnamed;

/** Measuring helpers of the Markdown layout, and the sorted-array search of array maps. */
public final class LayoutMeasure {
    private LayoutMeasure() {
    }

    /** Index of {@code value} in the first {@code size} entries of the ascending {@code array}, else ~insertion point. */
    public static int binarySearch(int size, int value, int[] array) {
        int low = 0;
        // Only the first size entries are searched; anything after them is ignored.
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum without the overflow that a signed division would
            // hit for very large indices.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // When the value is not found, ~low is always negative, and applying ~ again gives the
        // insertion point. For example, searching [2, 5, 9] for 6 ends with low 2 and returns -3.
        return ~low;
    }

    /** Height (px) of the rich text in {@code style} wrapped at {@code width}, as a paragraph's lines (TextLayouts.lines). */
    public static float measureText(LayoutContext context, RichText text, TextStyleSpec style, float width) {
        return TextLayouts.lines(context, text, style, width).heightPx;
    }

    /** Height (px) of one line of {@code style}. */
    public static float lineHeight(LayoutContext context, TextStyleSpec style) {
        return context.textMeasurer.lineHeight(style);
    }

    /** Height (px) of a table-of-contents line (body text) wrapped at {@code width}. */
    public static float measureTocEntry(LayoutContext context, TocEntry entry, float width) {
        // A null title is measured as empty text rather than failing.
        return context.textMeasurer.measure(entry.title != null ? entry.title : "", context.theme.bodyStyle, width,
                Integer.MAX_VALUE).height;
    }

    /**
     * Height (px) of a block without children of its own: a thematic break is the divider's
     * thickness, a caption its text, a widget 48 dp, anything else one line of body text.
     */
    public static float measureBlock(LayoutContext context, Object block, float width) {
        MarkdownTheme theme = context.theme;
        // The checks run in this order, and anything unmatched falls through to one line of body
        // text; the 48 dp for widgets is converted to px through density, just as the divider
        // thickness is.
        if (block instanceof ThematicBreak) {
            return context.density.dpToPx(theme.dividerThickness);
        }
        if (block instanceof CaptionBlock) {
            return measureText(context, ((CaptionBlock) block).text, theme.bodyStyle, width);
        }
        if (block instanceof WidgetBlock) {
            return context.density.dpToPx(48f);
        }
        return lineHeight(context, theme.bodyStyle);
    }
}
