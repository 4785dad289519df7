/*
 * Adds a typed parent link to the markdown node, for the block parser's tree walk.
 */
package unnamed;

/**
 * A markdown node as the block parser (DocumentParser) sees it. parent is the enclosing block
 * container (a ParentBlock), or null when the node sits in an inline container, a table, or at
 * the root; DocNode.parent always holds the direct container.
 */
public class Block extends ub3 {
    public ParentBlock parent;

    public Block() {
    }
}
