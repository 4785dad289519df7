/*
 * Static accessors from node references and modifier nodes to their layout node or their shared
 * NodeLayer.
 */
package unnamed;

/** The layout node of a node reference. */
public final class NodeLookup {
    private NodeLookup() {
    }

    public static LayoutTreeNode layoutNodeOf(LayoutNodeRef ref) {
        return ref.layoutNode;
    }

    /** The layer of a layout modifier node (kind 2, the layout kind: the only one with a layer) (s4a). */
    public static NodeLayer findNode(InputNodeBase node, int kind) {
        if (kind != 2) {
            // Any kind other than 2 fails here rather than returning null.
            throw new IllegalArgumentException("no layer of node kind " + kind);
        }
        return NodeLayer.of(node);
    }
}
