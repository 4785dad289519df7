/*
 * Pairs token text with its int type; both are final, and the constructor takes type before text.
 */
package unnamed;

/**
 * A lexer token as the diagram parsers read it: its text and its type code. The Mermaid tokens
 * ({@link DiagramBackendRef}) are ValueNodes whose type is their kind.
 */
public class ValueNode {
    public final CharSequence text;
    public final int type;

    public ValueNode(int type, CharSequence text) {
        this.type = type;
        this.text = text;
    }
}
