/*
 * A positioned table row: LayoutItem geometry plus the header flag and the cell layouts, kept as
 * given.
 */
package unnamed;

import java.util.List;

/** One laid-out table row (TableCellLayout each, stretched to the tallest). */
public class TableRowLayout extends LayoutItem {
    public final boolean header;
    public final List cells;

    public TableRowLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, boolean header, List cells) {
        super(id, bounds, contentBounds);
        this.header = header;
        this.cells = cells;
    }
}
