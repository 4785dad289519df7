/*
 * Node holding one raw inline HTML tag as text; the no-argument form holds "".
 */
package unnamed;

/** Inline HTML; text is the tag without its angle brackets. */
public class HtmlInlineNode extends m02 {
    public String text = "";

    public HtmlInlineNode() {
    }

    public HtmlInlineNode(String text) {
        this.text = text;
    }
}
