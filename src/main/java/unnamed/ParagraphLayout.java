/*
 * Measures a paragraph once, in the constructor, and keeps the result; the width, height and
 * line-count getters only read that stored TextLayoutInfo.
 */
package unnamed;

/**
 * A laid-out paragraph (Compose's Paragraph): the spec measured at the constraints' maximum width
 * (TextMeasure), at most maxLines lines, overflow 1 = ellipsis.
 */
public final class ParagraphLayout {
    public final ParagraphSpec spec;
    public final int maxLines;
    public final int overflow;
    public final long constraints;
    public final TextLayoutInfo layout;

    public ParagraphLayout(ParagraphSpec spec, int maxLines, int overflow, long constraints) {
        this.spec = spec;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.constraints = constraints;
        // An unbounded width constraint falls back to Integer.MAX_VALUE, so the measurement always
        // gets a finite int width.
        int width = Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE;
        // Only the spec's text, style and density reach the measurement; span styles,
        // placeholders, the font resolver and overflow are not passed here.
        this.layout = TextMeasure.measure(spec.text, spec.style, spec.density, width, true, maxLines);
    }

    public float getWidth() {
        return IntSizes.width(layout.getSize());
    }

    public float getHeight() {
        return IntSizes.height(layout.getSize());
    }

    public int getLineCount() {
        return layout.getLineCount();
    }
}
