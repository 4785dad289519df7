/*
 * Wraps a LayoutTreeNode with the lookahead view's fields. Every instance has a null
 * lookaheadRoot, isVirtual false and a non-boundary delegate, so only node and its coordinator
 * vary between instances.
 */
package unnamed;

/**
 * A layout node as the lookahead pass sees it (Compose's LayoutNode lookahead fields): parent(),
 * lookaheadRoot (the root of its lookahead scope; the toolkit has no lookahead scopes, so null),
 * nodeChain.outer (its outermost coordinator) and delegate (whether its lookahead measure is a
 * boundary).
 */
public class LookaheadNode {
    /** The chain of a node's coordinators (outer = the outermost). */
    public static final class Chain {
        public final LayoutCoordinator outer;

        Chain(LayoutCoordinator outer) {
            this.outer = outer;
        }
    }

    /** The lookahead measure delegate: boundary when its constraints come from outside the scope. */
    public static final class Delegate {
        public final boolean boundary;

        Delegate(boolean boundary) {
            this.boundary = boundary;
        }
    }

    public final LayoutTreeNode node;
    public final LookaheadNode lookaheadRoot;
    public final boolean isVirtual;
    public final Chain nodeChain;
    public final Delegate delegate;

    public LookaheadNode(LayoutTreeNode node) {
        this.node = node;
        this.lookaheadRoot = null;
        this.isVirtual = false;
        // The public constructor makes a new coordinator that points back at this wrapper; the
        // package constructor reuses the coordinator it is given.
        this.nodeChain = new Chain(new LayoutCoordinator(node, this));
        this.delegate = new Delegate(false);
    }

    LookaheadNode(LayoutTreeNode node, LayoutCoordinator coordinator) {
        this.node = node;
        this.lookaheadRoot = null;
        this.isVirtual = false;
        this.nodeChain = new Chain(coordinator);
        this.delegate = new Delegate(false);
    }

    /**
     * Builds a new wrapper on every call, so two parent() results are distinct objects even for
     * the same parent.
     */
    public LookaheadNode parent() {
        LayoutTreeNode parent = node.getParent() instanceof LayoutTreeNode ? (LayoutTreeNode) node.getParent() : null;
        // A parent that isn't a LayoutTreeNode, or no parent at all, gives null.
        return parent == null ? null : new LookaheadNode(parent);
    }
}
