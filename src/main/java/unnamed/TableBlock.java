/*
 * Table node of the parsed Markdown tree that also carries the fields the block layout reads.
 * TableParser replaces columns with a copy of the parsed specs. The other lists start empty, and
 * id starts null.
 */
package unnamed;

/** A GFM table. columns holds one ColumnSpec per column. Its children are the head (a y45 holding
 * the header row, a TableRow whose cells are header cells) followed by one TableSection holding the body rows. */
public class TableBlock extends t45 implements ParentBlock {
    // ---- render-model role (grab): read by AppUtils2.layoutBlocks (the Markdown block layout) ----
    public NodeId id;
    /** ColumnAlign per column. */
    public java.util.List alignments = new java.util.ArrayList();
    /** TableRow each, header row first. */
    public java.util.List rows = new java.util.ArrayList();
    public java.util.List columns = new java.util.ArrayList();

    public TableBlock() {
    }
}
