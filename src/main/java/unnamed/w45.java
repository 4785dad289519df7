/*
 * Holds a table cell's alignment, defaulting to NONE, and its header flag; mirror code overwrites
 * both.
 */
package unnamed;

/**
 * A table cell as the render-model builder names it (md's TableCell extends it): i its column's
 * alignment, j a header cell; e() its inlines.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class w45 extends wj0 {
    public ColumnAlign i = ColumnAlign.NONE;
    public boolean j;

    public w45() {
    }
}
