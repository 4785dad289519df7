/*
 * One text leaf serves both markdown, where it has no range, and math, where the range given is
 * converted to a SourceRange2 or left null.
 */
package unnamed;

/**
 * Text: a run of plain text in markdown (what the inline parser emits), and a text leaf of the
 * math tree (new TextNode(span, text), span a SourceRange2, a SourceRange8 or null).
 */
public class TextNode extends TextLeaf {
    public final SourceRange2 mathRange;

    public TextNode() {
        this.mathRange = null;
        this.text = "";
    }

    public TextNode(String text) {
        this.mathRange = null;
        this.text = text;
    }

    /** Math text; range may be a SourceRange2, a SourceRange8 or null. */
    public TextNode(Object range, String text) {
        this.mathRange = toRange(range);
        this.text = text;
    }

    /**
     * Accepts only the two range types; a SourceRange8 is converted with its toRange, and anything
     * else, null included, gives null.
     */
    static SourceRange2 toRange(Object range) {
        if (range instanceof SourceRange2) {
            return (SourceRange2) range;
        }
        if (range instanceof SourceRange8) {
            return ((SourceRange8) range).toRange();
        }
        return null;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return mathRange;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        // Returns a new node with the same text, so the receiver is never changed.
        return new TextNode(range, text);
    }

    @Override
    public String render(RenderContext context) {
        // A null text renders as empty.
        return text == null ? "" : text;
    }

    @Override
    public String toString() {
        return "TextNode(text=" + text + (mathRange != null ? ", range=" + mathRange : "") + ")";
    }
}
