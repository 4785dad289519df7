/*
 * Row node of a table, whose children are TableCells. cellTexts collects their raw content in
 * child order.
 */
package unnamed;

/** A table row: its children are TableCells. */
public class TableRow extends h55 implements ParentBlock {
    // ---- render-model role (grab): read by AppUtils2.layoutBlocks (the Markdown block layout) ----
    public NodeId id;
    /** TableCell each. */
    public java.util.List cells = new java.util.ArrayList();
    public boolean header;

    /** The cells' raw texts, in order. */
    public final java.util.List<String> cellTexts() {
        java.util.ArrayList<String> texts = new java.util.ArrayList<>();
        for (Node child : children) {
            // Children that are not TableCells are skipped, so the list can be shorter than the
            // child count.
            if (child instanceof TableCell) {
                texts.add(((TableCell) child).content);
            }
        }
        return texts;
    }

    public TableRow() {
    }
}
