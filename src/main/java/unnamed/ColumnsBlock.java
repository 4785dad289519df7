package unnamed;

import java.util.ArrayList;

/** Side-by-side columns sharing the width equally (ColumnEntry each). */
public class ColumnsBlock extends BlockBase {
    public final ArrayList columns;

    public ColumnsBlock(NodeId id, ArrayList columns) {
        super(id);
        this.columns = columns;
    }
}
