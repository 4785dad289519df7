/*
 * Holds a parsed collapsible block: optional summary and title text for its header, whether it is
 * open, and its child blocks, under the id passed to BlockBase.
 */
package unnamed;

import java.util.List;

/** A collapsible details block: summary and/or title shown as its header, then child blocks. */
public class DetailsBlock extends BlockBase {
    public final String summary;
    public final String title;
    public final boolean open;
    public final List children;

    public DetailsBlock(NodeId id, String summary, String title, boolean open, List children) {
        super(id);
        this.summary = summary;
        this.title = title;
        this.open = open;
        this.children = children;
    }
}
