/*
 * SemanticsNodeRef subclass that keeps its outer node, merging flag and configuration alongside
 * the layout node it passes up. All three are set once.
 */
package unnamed;

/**
 * A semantics node as the semantics owner makes it (Compose's SemanticsNode(outerSemanticsNode,
 * mergingEnabled, layoutNode, unmergedConfig)): a SemanticsNodeRef over the layout node that also
 * keeps the modifier node it stands for, whether merging is on, and its own configuration.
 */
public class AutofillSession extends SemanticsNodeRef {
    public final z71 outerNode;
    public final boolean mergingEnabled;
    public final lm4 unmergedConfig;

    public AutofillSession(z71 outerNode, boolean mergingEnabled, xg2 layoutNode, lm4 unmergedConfig) {
        // The layout node must be a LayoutTreeNode, or the cast throws before any field is set.
        super((LayoutTreeNode) layoutNode);
        this.outerNode = outerNode;
        this.mergingEnabled = mergingEnabled;
        this.unmergedConfig = unmergedConfig;
    }
}
