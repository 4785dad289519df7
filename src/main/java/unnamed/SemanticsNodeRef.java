/*
 * Builds semantics-tree nodes on demand from the layout tree. Each ref reads its layout node's
 * semantics once, in the constructor, while children() walks the layout children afresh on every
 * call, so nothing is cached between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the semantics tree (Compose's SemanticsNode) over the layout tree: the layout node,
 * its semantics (config), and children (the nearest descendants that have semantics).
 */
public class SemanticsNodeRef implements CaptureNode {
    public final LayoutTreeNode layoutNode;
    public final SemanticsConfig config;

    public SemanticsNodeRef(LayoutTreeNode layoutNode) {
        this.layoutNode = layoutNode;
        this.config = SemanticsConfig.of(layoutNode.getSemantics());
    }

    /** The child semantics nodes, in order (layout children without semantics are looked through). */
    public List children(boolean includeReplaced, boolean includeFake) {
        // Both flags are ignored, and every call makes new refs, so two calls return different
        // objects for the same layout nodes.
        ArrayList result = new ArrayList();
        collect(layoutNode, result);
        return result;
    }

    static void collect(LayoutTreeNode node, List out) {
        for (LayoutTreeNode child : node.children) {
            // A child with any semantics property becomes a node and its subtree is not searched
            // further; a child with none is replaced by its own qualifying descendants, depth
            // first in child order. Example: child A without properties, whose children B and C
            // both have properties, yields [B, C].
            if (!child.getSemantics().props.isEmpty()) {
                out.add(new SemanticsNodeRef(child));
            } else {
                collect(child, out);
            }
        }
    }

    /** The coordinator of the node, or null when it is not attached. */
    public LayoutCoordinator findCoordinator() {
        // A new coordinator is made on each call.
        return layoutNode.isAttached() ? new LayoutCoordinator(layoutNode) : null;
    }
}
