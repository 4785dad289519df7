/*
 * Adds a mutable line span to the shared document node type.
 */
package unnamed;

/**
 * A markdown node as the tree plugins see it (blocks and inlines alike). lines is the node's line
 * span as the thematic-break parser records it.
 */
public class BlockNode extends DocNode {
    public LineSpan lines;

    public BlockNode() {
    }
}
