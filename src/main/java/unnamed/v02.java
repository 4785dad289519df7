/*
 * Keeps the LaTeX source in e and also passes it to MathNode; c() prefers the superclass text and
 * falls back to e only when that text is null.
 */
package unnamed;

/**
 * Inline math as the render-model builder names it (md's InlineMath extends it): e the LaTeX
 * source.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class v02 extends MathNode {
    public String e = "";

    public v02() {
    }

    public v02(String text) {
        super(text);
        // A null source becomes an empty string, so e is never null after this constructor.
        this.e = text == null ? "" : text;
    }

    @Override
    public String c() {
        return text != null ? text : e;
    }
}
