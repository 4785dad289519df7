/*
 * Pairs a laid-out nested block with its laid-out head and the remaining children, on top of the
 * bounds in LayoutItem.
 */
package unnamed;

import java.util.List;

/** A laid-out nested block: its first laid-out child (head) and the rest (children). */
public class NestedLayout extends LayoutItem {
    public final NestedBlock block;
    /**
     * The head is kept apart from children, so children holds only the rest.
     */
    public final LayoutItem head;
    public final List children;

    public NestedLayout(NodeId id, BoxRect bounds, BoxRect contentBounds, NestedBlock block, LayoutItem head, List children) {
        super(id, bounds, contentBounds);
        this.block = block;
        this.head = head;
        this.children = children;
    }
}
