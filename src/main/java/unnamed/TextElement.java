package unnamed;

/**
 * The modifier element of a text (Compose's TextStringSimpleElement / TextAnnotatedStringElement):
 * the text, its resolved style, overflow (1 clip, 2 ellipsis, 3 visible), soft wrap, line limits,
 * and the function told the layout result.
 */
public final class TextElement extends ModifierNodeElement {
    public final StyledText text;
    public final TextStyleSpec style;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Object onTextLayout;

    public TextElement(StyledText text, TextStyleSpec style, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout) {
        this.text = text;
        this.style = style != null ? style : TextStyleSpec.Default;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        this.minLines = Math.max(1, minLines);
        this.onTextLayout = onTextLayout;
    }

    @Override
    public ModifierNode create() {
        return new TextLayoutNodeImpl(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((TextLayoutNodeImpl) node).setElement(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextElement)) {
            return false;
        }
        TextElement e = (TextElement) o;
        return text.equals(e.text) && style.equals(e.style) && overflow == e.overflow && softWrap == e.softWrap
                && maxLines == e.maxLines && minLines == e.minLines && onTextLayout == e.onTextLayout;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(text, style, overflow, softWrap, maxLines, minLines);
    }

    @Override
    public String toString() {
        return "Text(\"" + text.text + "\")";
    }
}
