/*
 * Gives a modifier node its layout node, wrapped in a new LayoutNodeRef on each call, and fails
 * with IllegalStateException while the node's layoutNode field is still null.
 */
package unnamed;

/** Layout-node lookups for modifier nodes (Compose's requireLayoutNode). */
public final class LayoutNodes {
    private LayoutNodes() {
    }

    /** The layout node the modifier node is attached to; throws when it is not attached. */
    public static LayoutNodeRef requireLayoutNode(InputNodeBase node) {
        LayoutTreeNode layoutNode = node.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return new LayoutNodeRef(layoutNode);
    }
}
