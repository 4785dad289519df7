package unnamed;

/** A GFM table. columns holds one ColumnSpec per column. Its children are the header
 * row (a TableRow whose cells are header cells) followed by one TableSection holding the body rows. */
public class TableBlock extends t45 implements ParentBlock, MarkdownBlock {
    // ---- render-model role (grab): read by AppUtils2.layoutBlocks (the Markdown block layout) ----
    public NodeId id;
    /** ColumnAlign per column. */
    public java.util.List alignments = new java.util.ArrayList();
    /** TableRow each, header row first. */
    public java.util.List rows = new java.util.ArrayList();
    public java.util.List columns = new java.util.ArrayList();

    public TableBlock() {
    }

    @Override
    public NodeId getId() {
        return id;
    }

    /** The header row, or null. */
    public final TableRow headerRow() {
        for (Node child : children) {
            if (child instanceof TableRow) {
                return (TableRow) child;
            }
        }
        return null;
    }

    /** The body rows (TableRows of the body section). */
    public final java.util.List<TableRow> bodyRows() {
        java.util.ArrayList<TableRow> rows = new java.util.ArrayList<>();
        for (Node child : children) {
            if (child instanceof TableSection) {
                for (Node row : ((TableSection) child).children) {
                    if (row instanceof TableRow) {
                        rows.add((TableRow) row);
                    }
                }
            }
        }
        return rows;
    }
}
