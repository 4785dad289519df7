/*
 * Holds a block's inline content as a list of spans together with the block's id, and flattens the
 * spans to plain text.
 */
package unnamed;

import java.util.List;

/**
 * Inline text of a block as spans, with the text's id: a span is a TextRun (text with its style
 * tags; TextSpan, d75) or an ElementNode (an inline element: code, math, image ...).
 */
public class RichText {
    public final NodeId id;
    public final List spans;

    public RichText(NodeId id, List spans) {
        this.id = id;
        this.spans = spans;
    }

    /** The plain text: the runs' texts and the elements' label texts joined. */
    public String plainText() {
        StringBuilder sb = new StringBuilder();
        // Spans of any other type add nothing, and an empty list gives the empty string. An
        // ElementNode's element must be an InlineElement or the cast throws.
        for (Object span : spans) {
            if (span instanceof TextRun) {
                sb.append(((TextRun) span).text);
            } else if (span instanceof ElementNode) {
                sb.append(((InlineElement) ((ElementNode) span).element).labelText());
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // toString is the plain text, so logging or concatenating a RichText shows the text
        // without the id or the style tags.
        return plainText();
    }
}
