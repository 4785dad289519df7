/*
 * Immutable record of one scrollable semantics node, bundling the node with its depth, root-space
 * bounds and coordinator as a tree walk found them.
 */
package unnamed;

/** A scrollable semantics node found for scroll capture: the node, its depth, its bounds in the root, its coordinator. */
public final class ScrollableNode {
    public final SemanticsNodeRef node;
    public final int depth;
    public final IntBounds bounds;
    public final LayoutCoordinator coordinator;

    public ScrollableNode(SemanticsNodeRef node, int depth, IntBounds bounds, LayoutCoordinator coordinator) {
        this.node = node;
        this.depth = depth;
        this.bounds = bounds;
        this.coordinator = coordinator;
    }
}
