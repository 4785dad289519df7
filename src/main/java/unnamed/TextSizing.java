/*
 * Measures a fixed run of capitals as a single line to get a minimum size for text fields.
 */
package unnamed;

/** Sizes of default text (Compose's computeSizeForDefaultText) for text-field minimum sizes. */
public final class TextSizing {
    /** The text measured: ten capital H (Compose's EmptyTextReplacement). */
    static final String DEFAULT_TEXT = "HHHHHHHHHH";

    private TextSizing() {
    }

    /** The packed size (width << 32 | height) of one line of default text in style. */
    public static long computeMinSize(TextStyleSpec style, Object density, Object fontResolver) {
        // A fresh left-to-right measurer is built per call; density must be a ScreenDensity or the
        // cast throws.
        InsetsState measurer = new InsetsState((ScreenDensity) density, LayoutDirection.Ltr, fontResolver);
        TextLayoutResult result = measurer.measure(DEFAULT_TEXT, style, false, 1, qj0.b(0, 0, 0, 15), null);
        return result.getSize();
    }
}
