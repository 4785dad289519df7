/*
 * Holds a block's column entries in one raw list and returns that same list, not a copy, as its
 * panel-group items, so changes made through either are shared.
 */
package unnamed;

import java.util.ArrayList;

/** Side-by-side columns sharing the width equally (ColumnEntry each). */
public class ColumnsBlock extends BlockBase implements PanelGroup {
    public final ArrayList columns;

    public ColumnsBlock(NodeId id, ArrayList columns) {
        super(id);
        this.columns = columns;
    }

    /** The groups (ColumnEntry each), as UtilityHelpers.panelGroupView reads them. (uh3) */
    @Override
    @SuppressWarnings("unchecked")
    public java.util.List<ColumnEntry> getItems() {
        return columns;
    }
}
