/*
 * Wraps one layout node together with the interop holder looked up once, at construction, and
 * answers its queries by delegating to that node.
 */
package unnamed;

/** A layout node as modifier nodes see it: the node and its interop holder (null when it shows no view). */
public class LayoutNodeRef {
    public final LayoutTreeNode layoutNode;
    public final InteropHolder interopHolder;

    public LayoutNodeRef(LayoutTreeNode layoutNode) {
        this.layoutNode = layoutNode;
        this.interopHolder = InteropHolder.of(layoutNode);
    }

    /** The bounds last known, used while the node is not placed (rest). */
    public BoundsRect cachedBounds;

    /** Whether the node is in a composition's layout tree (rest). */
    public boolean isAttached() {
        return layoutNode.isAttached();
    }

    /** Whether the node has been placed (measured into the tree) (rest). */
    public boolean isPlaced() {
        // Being placed needs both attachment and a parent, so an attached root, which has no
        // parent, counts as not placed.
        return layoutNode.isAttached() && layoutNode.getParent() != null;
    }

    /** The node's coordinates (rest). */
    public NodeCoordinates coordinates() {
        // The layout node itself serves as the coordinates, so no separate object is built.
        return layoutNode;
    }
}
