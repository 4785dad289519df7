/*
 * Pairs a layout tree node with its lookahead view and hands out the node's coordinates and a
 * measured view of it.
 */
package unnamed;

/** The coordinates of a laid-out node (Compose's NodeCoordinator): a layout node's (layoutNode: its lookahead view); measuredLayout() its measured view. */
public class LayoutCoordinator {
    public final LayoutTreeNode node;
    /** The node as the lookahead pass sees it. */
    public final LookaheadNode layoutNode;

    public LayoutCoordinator(LayoutTreeNode node) {
        this.node = node;
        // The lookahead view receives this coordinator, so the two refer to each other; the
        // package-private constructor lets a caller supply an existing view instead.
        this.layoutNode = new LookaheadNode(node, this);
    }

    LayoutCoordinator(LayoutTreeNode node, LookaheadNode layoutNode) {
        this.node = node;
        this.layoutNode = layoutNode;
    }

    public NodeCoordinates coordinates() {
        return node;
    }

    /** The measured node (its size and place). */
    public MeasuredLayout measuredLayout() {
        // Creates a new MeasuredLayout on every call, each wrapping this coordinator.
        return new MeasuredLayout(this);
    }
}
