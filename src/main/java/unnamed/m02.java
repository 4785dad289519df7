/*
 * Holds inline HTML in e, which starts out empty, and c returns it unchanged.
 */
package unnamed;

/**
 * Inline HTML as the render-model builder names it (md's HtmlInlineNode extends it): e the HTML.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class m02 extends gl2 {
    public String e = "";

    public m02() {
    }

    @Override
    public String c() {
        return e;
    }
}
