/*
 * Immutable holder; the children list is stored as passed, so it is shared with the caller.
 */
package unnamed;

import java.util.List;

/** One column of a ColumnsBlock: an optional title and its child blocks. */
public class ColumnEntry {
    public final NodeId id;
    public final String title;
    public final List children;

    public ColumnEntry(NodeId id, String title, List children) {
        this.id = id;
        this.title = title;
        this.children = children;
    }
}
