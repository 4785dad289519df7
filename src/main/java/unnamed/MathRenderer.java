package unnamed;

/**
 * Lays inline LaTeX out for a paragraph: the source is parsed ({@link MathModel}), rendered as text
 * and measured with the text measurer in the math style. measure answers null when the source does
 * not parse, so the caller estimates a size.
 */
public final class MathRenderer {
    public final zb5 textMeasurer;

    public MathRenderer(zb5 textMeasurer) {
        this.textMeasurer = textMeasurer;
    }

    /** The size of {@code latex} drawn in {@code style}, or null when it does not parse. */
    public static MeasuredMath measure(MathRenderer renderer, String latex, MathTextStyle style) {
        if (latex == null || latex.isEmpty() || !MathModel.errors(latex).isEmpty() || MathModel.cachedParse(latex) == null) {
            return null;
        }
        String text = MathModel.text(latex, false);
        if (renderer == null || renderer.textMeasurer == null) {
            return null;
        }
        TextLayoutResult result = renderer.textMeasurer.measure(text, style.textStyle(), false, 1, qj0.b(0, 0, 0, 15), null);
        long size = result.getSize();
        return new MeasuredMath(text, (float) (int) (size >> 32), (float) (int) (size & 0xffffffffL));
    }
}
