/*
 * A leaf of literal text: both constructors set text and value to the same string, and
 * withSourceRange rebuilds the node with the same text.
 */
package unnamed;

/**
 * Literal text: text-mode content in math (\text{...}, \mbox{...}), and literal text in markdown.
 * literal() is its text.
 */
public class LiteralNode extends MathNode {
    public final SourceRange2 mathRange;
    /** The literal text (the Kotlin helpers read it as value). */
    public final String value;

    public LiteralNode() {
        // The no-argument form has no source range and empty text.
        this.mathRange = null;
        this.text = "";
        this.value = "";
    }

    public LiteralNode(SourceRange2 range, String text) {
        this.mathRange = range;
        this.text = text;
        this.value = text;
    }

    public final String literal() {
        return text;
    }

    @Override
    public SourceRange2 getSourceRange() {
        return mathRange;
    }

    @Override
    public Node withSourceRange(SourceRange2 range) {
        return new LiteralNode(range, text);
    }

    @Override
    public String render(RenderContext context) {
        // A null text renders as the empty string, while literal() would still return null.
        return text == null ? "" : text;
    }

    @Override
    public String toString() {
        return "LiteralNode(" + text + ")";
    }
}
