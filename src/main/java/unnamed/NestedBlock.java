/*
 * Holds a node id and the child block list, which is stored as given.
 */
package unnamed;

import java.util.List;

/** A block wrapping child blocks (an indented or fenced div); its first child is laid out as its head. */
public class NestedBlock extends BlockBase {
    public final List children;

    public NestedBlock(NodeId id, List children) {
        super(id);
        this.children = children;
    }
}
