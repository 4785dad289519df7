/*
 * Tracks both ends of one modifier chain: the tail is created once and never replaced, and head
 * falls back to it whenever the chain is empty.
 */
package unnamed;

import java.util.List;

/**
 * A layout node's modifier chain ends (Compose's NodeChain): head = the outermost node (the tail
 * when the chain is empty), tail = the {@link TailNode} after the innermost one.
 */
public final class LayoutNodeList {
    public InputNodeBase head;
    public final TailNode tail = new TailNode();

    public LayoutNodeList() {
        this.head = tail;
    }

    /** Called after the chain was rebuilt (LayoutTreeNode.onNodesChanged). */
    void update(List<InputNodeBase> chain) {
        InputNodeBase last = chain.isEmpty() ? null : chain.get(chain.size() - 1);
        // The tail is linked after the chain's last node, or to nothing when the chain is empty,
        // and its aggregate is reset to 0.
        tail.link(last, null);
        tail.setAggregate(0);
        head = chain.isEmpty() ? tail : chain.get(0);
    }
}
