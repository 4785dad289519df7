/*
 * Measures one inline formula by parsing it into boxes at the pixel size derived from the style
 * and the screen density. It returns the plain-text form together with the scaled box width, the
 * height and the boxes themselves.
 */
package unnamed;

/**
 * Lays inline LaTeX out for a paragraph: the source is parsed ({@link MathModel}) and laid out in
 * boxes ({@link MathBoxes}) at the math style's size. measure answers null when the source does not
 * parse, so the caller estimates a size.
 */
public final class MathRenderer {
    public final zb5 textMeasurer;

    public MathRenderer(zb5 textMeasurer) {
        this.textMeasurer = textMeasurer;
    }

    /** The laid-out {@code latex} in {@code style} with its size, or null when it does not parse. */
    public static MeasuredMath measure(MathRenderer renderer, String latex, MathTextStyle style) {
        // Null is also returned when the measurer is not an InsetsState, whose density the px
        // conversion below needs; style must be non-null.
        if (latex == null || latex.isEmpty() || renderer == null || !(renderer.textMeasurer instanceof InsetsState)) {
            return null;
        }
        float size = TextMeasure.fontSizePx(style.textStyle(), ((InsetsState) renderer.textMeasurer).density);
        MathBoxes boxes = MathBoxes.of(latex, size, false, new LayoutHints(null, null, false));
        return boxes == null ? null : new MeasuredMath(MathModel.text(latex, false), boxes.scaledWidth(), boxes.height(), boxes);
    }
}
