/*
 * Holds a footnote reference's label and assigned number. The two-argument constructor sets both;
 * the no-argument one leaves the label empty and the index at 0.
 */
package unnamed;

/** A footnote reference [^label]; index is the footnote number in order of first reference (1-based, 0 when the label has no definition). */
public class FootnoteReference extends oj1 {
    public String label = "";
    public int index;

    public FootnoteReference() {
    }

    public FootnoteReference(String label, int index) {
        this.label = label;
        this.index = index;
    }
}
