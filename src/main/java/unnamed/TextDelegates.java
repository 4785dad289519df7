/*
 * Measures the height of a single empty line and packs it into a size of width zero.
 */
package unnamed;

/** Text-field measuring helpers: EMPTY_TEXT, and computeSize = the packed size of one line of empty text. */
public final class TextDelegates {
    /** The text measured for an empty field: one line's height. */
    public static final String EMPTY_TEXT = "";

    private TextDelegates() {
    }

    /** The packed IntSize (width << 32 | height) of one empty line in style. */
    public static long computeSize(TextStyleSpec style, Density density, FontResolver fontResolver) {
        // A single space is measured with unbounded width and a one-line limit, so the result is
        // one line's height in the given style.
        TextLayoutInfo info = TextMeasure.measure(" ", style, density, Integer.MAX_VALUE, false, 1);
        // The first line's bottom is rounded up, so 17.2 gives height 18; the width is always 0.
        return IntSizes.pack(0, (int) Math.ceil(info.getLineBottom(0)));
    }
}
