/*
 * requireLayoutNode goes through node.node to its layoutNode and throws IllegalStateException with
 * the coordinator message when that is null, as it is for an unattached modifier node.
 */
package unnamed;

/** Modifier-node helpers (Compose's DelegatableNode extensions). Grab-bag: add members by insertion. */
public final class Nodes {
    private Nodes() {
    }

    /** The layout node a modifier node is attached to (requireLayoutNode). */
    public static LayoutTreeNode requireLayoutNode(InputNodeBase node) {
        LayoutTreeNode layoutNode = node.node.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }
}
