/*
 * A positioned table cell: LayoutItem geometry plus the source cell, the alignment as an int
 * ordinal rather than the enum, and the header flag.
 */
package unnamed;

/** One laid-out table cell: the cell (null for a missing cell), its column alignment ordinal (ColumnAlign) and whether it is a header cell. */
public class TableCellLayout extends LayoutItem {
    public final TableCell cell;
    public final int alignment;
    public final boolean header;

    public TableCellLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, TableCell cell, int alignment, boolean header) {
        super(id, bounds, contentBounds);
        this.cell = cell;
        this.alignment = alignment;
        this.header = header;
    }
}
