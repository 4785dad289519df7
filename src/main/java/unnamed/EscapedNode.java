/*
 * Holds the escaped character as a parsed block; the no-argument constructor starts text as an
 * empty string, never null.
 */
package unnamed;

/** A backslash-escaped character (text is the character without the backslash). */
public class EscapedNode extends Block {
    public String text = "";

    public EscapedNode() {
    }

    public EscapedNode(String text) {
        this.text = text;
    }
}
