/*
 * Adds the mirror fields i and j to FootnoteNode; their values come only from outside this class.
 */
package unnamed;

/**
 * A footnote definition as the render-model builder names it (md's FootnoteDef extends it): i the
 * label, j its number; e() its child blocks.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class ij1 extends FootnoteNode {
    public String i = "";
    public int j;

    public ij1() {
    }
}
