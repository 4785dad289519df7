package unnamed;

import java.util.List;

/**
 * Inline text of a block as spans, with the text's id: a span is a TextSpan, or a child of an inline
 * paragraph (a TextRun with its style tags, or an ElementNode: inline code, math, image).
 */
public class RichText {
    public final NodeId id;
    public final List spans;

    public RichText(NodeId id, List spans) {
        this.id = id;
        this.spans = spans;
    }

    /** The plain text: the spans' texts joined. */
    public String plainText() {
        StringBuilder sb = new StringBuilder();
        for (Object span : spans) {
            if (span instanceof TextSpan) {
                ((TextSpan) span).appendTo(sb);
            } else if (span instanceof TextRun) {
                sb.append(((TextRun) span).text);
            } else if (span instanceof ElementNode) {
                sb.append(((InlineElement) ((ElementNode) span).element).labelText());
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return plainText();
    }
}
