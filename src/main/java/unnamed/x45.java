/*
 * Table cell built from a key, an alignment, a header flag and rich text.
 */
package unnamed;

/** A cell of a render-model table row: its column's alignment, header flag and text. */
public class x45 extends TableCell {
    public final ColumnAlign align;

    public x45(d94 key, ColumnAlign align, boolean header, x02 text) {
        this.id = key;
        this.align = align;
        this.header = header;
        this.richText = text;
        // content is the plain-text form of text, so text must be non-null or construction throws.
        this.content = text.plainText();
    }
}
