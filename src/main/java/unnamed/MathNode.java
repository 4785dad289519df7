/*
 * Base of the math tree nodes, carrying an optional text field that nodes with literal content
 * fill; the no-arg constructor leaves it null.
 */
package unnamed;

/**
 * A node of the LaTeX math tree (the name the Kotlin helpers use; the Java parsers type these
 * values as Node). Every math node class extends it. text holds the node's text where it has one
 * (TextNode, LiteralNode, ...). As a markdown inline, a MathNode is inline math whose text is the
 * LaTeX source (see InlineMath).
 */
public class MathNode extends gl2 {
    public String text;

    public MathNode() {
    }

    public MathNode(String text) {
        this.text = text;
    }
}
