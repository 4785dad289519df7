/*
 * Node for a footnote reference whose text is its number in brackets.
 */
package unnamed;

/**
 * A footnote reference as the render-model builder names it (md's FootnoteReference extends it): e
 * the label, f the footnote's number.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class oj1 extends gl2 {
    public String e = "";
    public int f;

    public oj1() {
    }

    @Override
    public String c() {
        // Built from f alone, so footnote 3 shows as [3] whatever e holds.
        return "[" + f + "]";
    }
}
