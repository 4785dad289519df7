/*
 * Unrelated static helpers: an image call that reads a bit mask of absent parameters, and three
 * helpers that walk layout nodes through an l83 stack or reach a node's owner.
 */
package unnamed;

/** Short-named grab-bag. Runtime: s = the lock state records are changed under. */
public final class nr0 {
    public static final Object s = SnapshotState.LOCK;

    private nr0() {
    }

    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha) (screens); mask
     * bit k: parameter k absent (alignment Center, contentScale Fit, alpha 1).
     */
    public static void n(Object painter, String contentDescription, UiModifier modifier, Object alignment, Object contentScale,
            float alpha, Object composer, int changed, int mask) {
        // Bits 4, 8 and 16 turn modifier, alignment and content scale into null, and bit 32 sets
        // alpha to 1; for example mask 40 (8|32) drops the alignment and uses alpha 1.
        UiImages.image(painter, contentDescription, (mask & 4) != 0 ? null : modifier, (mask & 8) != 0 ? null : alignment,
                (mask & 16) != 0 ? null : contentScale, (mask & 32) != 0 ? 1f : alpha, null, composer);
    }

    /**
     * Pushes the first modifier node of each child layout node of node's layout node onto stack,
     * last child first, so the first child is popped first (Compose's addLayoutNodeChildren). (grab2)
     */
    public static void v(l83 stack, InputNodeBase node) {
        LayoutTreeNode layoutNode = node.layoutNode;
        if (layoutNode == null) {
            return;
        }
        java.util.List<LayoutTreeNode> children = layoutNode.children;
        // Walks backwards: children [A, B, C] push C, then B, then A, leaving A on top; a child
        // whose chain is empty pushes nothing.
        for (int i = children.size() - 1; i >= 0; i--) {
            LayoutTreeNode child = children.get(i);
            if (!child.chain.isEmpty()) {
                stack.b(child.chain.get(0));
            }
        }
    }

    /** Pops the last modifier node of stack, or null when stack is null or empty. (grab2) */
    public static i53 w(l83 stack) {
        if (stack == null || stack.c == 0) {
            return null;
        }
        // c is read as the element count, so the element taken is the one at index c - 1.
        return (i53) stack.k(stack.c - 1);
    }

    /** The owner of node's layout tree; IllegalStateException when the node is not attached (requireOwner). (grab2) */
    public static LayoutOwner R(InputNodeBase node) {
        LayoutTreeNode layoutNode = node.layoutNode;
        // A node with no layout node and a layout node with no owner both end in the same
        // exception.
        if (layoutNode == null || layoutNode.owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return layoutNode.owner;
    }
}
