/*
 * Holds a footnote definition's label and number. The label starts as an empty string rather than
 * null when the no-argument constructor is used.
 */
package unnamed;

/** A footnote definition [^label]: text; its children are the footnote's blocks. index is its number in order of first reference (0 when never referenced). */
public class FootnoteDef extends ij1 implements ParentBlock {
    public String label = "";
    public int index;

    public FootnoteDef() {
    }

    public FootnoteDef(String label) {
        this.label = label;
    }
}
