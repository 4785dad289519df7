/*
 * Represents plain inline text, made empty or from a string.
 */
package unnamed;

/** Plain inline text, as the attribute-list plugin names it. */
public class TextLeaf extends PlainText {
    public TextLeaf() {
    }

    public TextLeaf(String text) {
        super(text);
    }
}
