/*
 * A positioned table: LayoutItem geometry plus the source TableBlock, the per-column widths and
 * the row layouts, with both lists kept as passed in.
 */
package unnamed;

import java.util.List;

/** A laid-out table: column widths and rows. */
public class TableLayout extends LayoutItem {
    public final TableBlock table;
    public final List columnWidths;
    public final List rows;

    public TableLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, TableBlock table, List columnWidths, List rows) {
        super(id, bounds, contentBounds);
        this.table = table;
        this.columnWidths = columnWidths;
        this.rows = rows;
    }
}
