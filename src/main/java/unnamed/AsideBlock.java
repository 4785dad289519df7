/*
 * A block node holding a title and its child blocks, with the id passed to BlockBase.
 */
package unnamed;

import java.util.List;

/** An aside (side note) with a header and child blocks. */
public class AsideBlock extends BlockBase {
    public final String title;
    public final List children;

    public AsideBlock(NodeId id, String title, List children) {
        super(id);
        this.title = title;
        // The child list is stored as given, without copying.
        this.children = children;
    }
}
