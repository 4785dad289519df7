/*
 * Pairs a columns block with its computed outer and content bounds and its per-column layouts,
 * storing only what the constructor receives.
 */
package unnamed;

import java.util.List;

/** A laid-out columns block (ColumnLayout each). */
public class ColumnsLayout extends LayoutItem {
    public final ColumnsBlock block;
    public final List columns;

    public ColumnsLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, ColumnsBlock block, List columns) {
        super(id, bounds, contentBounds);
        this.block = block;
        this.columns = columns;
    }
}
