package unnamed;

/** Lays out Markdown paragraphs and headings. */
public final class TextLayouts {
    private TextLayouts() {
    }

    /**
     * The text measured at the width inside the padding (at most maxLines lines); the outer box adds
     * the vertical padding.
     */
    public static TextLayout layoutParagraph(NodeId id, RichText text, TextStyleSpec style, float x, float y, float width,
            BlockPadding padding, MarkdownTheme theme, StyledText annotated, Density density, TextMeasureTool measurer,
            int maxLines, boolean heading) {
        float innerWidth = Math.max(0f, width - padding.left - padding.right);
        TextLayoutInfo lines = measurer.measure(annotated.text, style, innerWidth, maxLines);
        float height = lines.height;
        BoxRect outer = new BoxRect(x, y, width, padding.top + height + padding.bottom);
        BoxRect inner = new BoxRect(x + padding.left, y + padding.top, innerWidth, height);
        return new TextLayout(id, outer, inner, text, style, annotated, lines, heading);
    }
}
