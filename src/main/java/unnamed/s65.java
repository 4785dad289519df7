/*
 * Models plain text whose string e defaults to empty.
 */
package unnamed;

/**
 * A run of plain text as the render-model builder names it (md's PlainText, TextLeaf and TextNode
 * extend it): e the text.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class s65 extends MathNode {
    public String e = "";

    public s65() {
    }

    public s65(String text) {
        super(text);
        // A null text stores "" in e, so e is never null after construction; MathNode gets the raw
        // value.
        this.e = text == null ? "" : text;
    }

    @Override
    public String c() {
        // The text field from MathNode wins when set, and e is only the fallback.
        return text != null ? text : e;
    }
}
