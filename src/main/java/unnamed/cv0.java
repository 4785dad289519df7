/*
 * Keeps an ordered list of delegate nodes for a node in a modifier chain. delegate links a new
 * node after the last one, keeps p at the first, merges its kind bits into this node's, and
 * attaches it at once if this node is already attached. undelegate detaches a node and relinks the
 * rest. attach and detach pass through to every delegate: this node attaches before its delegates
 * and detaches after them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A modifier node that hands part of its work to other nodes (Compose's DelegatingNode). Its
 * delegates share its place in the chain: they attach and detach with it and take part in layout,
 * drawing, pointer input and semantics right after it. {@code p} is the first delegate; the others
 * follow through {@code child}/{@code f}.
 */
public abstract class cv0 extends LayoutNode {
    /** First delegate (short name used by some files). */
    public InputNodeBase p;
    private final List<InputNodeBase> delegates = new ArrayList<>();

    /** Adds {@code delegateNode} as a delegate of this node and returns it. */
    public final <T extends InputNodeBase> T delegate(T delegateNode) {
        delegateNode.setNodeRef(this);
        // Each new delegate is linked after the previous last one, which keeps the chain in
        // insertion order; the first delegate has nothing to link from.
        if (!delegates.isEmpty()) {
            InputNodeBase last = delegates.get(delegates.size() - 1);
            last.link(last.parent, delegateNode);
        }
        delegates.add(delegateNode);
        p = delegates.get(0);
        kindSet |= delegateNode.kindSet;
        c = kindSet;
        // A delegate added after attachment is attached to the same layout node right away, and
        // that layout node is told its nodes changed.
        if (isAttached && layoutNode != null) {
            delegateNode.attach(layoutNode);
            layoutNode.onNodesChanged();
        }
        return delegateNode;
    }

    /** Removes a delegate added by {@link #delegate}. */
    public final void undelegate(InputNodeBase delegateNode) {
        if (delegates.remove(delegateNode)) {
            if (delegateNode.isAttached) {
                delegateNode.detach();
            }
            p = delegates.isEmpty() ? null : delegates.get(0);
            // After a removal, each remaining delegate is relinked to the one after it, with a
            // null parent; the last is linked to null.
            for (int i = 0; i < delegates.size(); i++) {
                InputNodeBase d = delegates.get(i);
                d.link(null, i + 1 < delegates.size() ? delegates.get(i + 1) : null);
            }
            if (layoutNode != null) {
                layoutNode.onNodesChanged();
            }
        }
    }

    /** The delegates in the order they were added. */
    public final List<InputNodeBase> getDelegates() {
        return delegates;
    }

    @Override
    void attach(LayoutTreeNode host) {
        // A repeated attach returns early, so the delegates are not attached a second time.
        if (isAttached) {
            return;
        }
        super.attach(host);
        // Iterates a copy, so a delegate that adds or removes delegates while attaching does not
        // disturb the loop.
        for (InputNodeBase d : new ArrayList<>(delegates)) {
            d.attach(host);
        }
    }

    @Override
    void detach() {
        // A detach on a node that is not attached does nothing.
        if (!isAttached) {
            return;
        }
        for (InputNodeBase d : new ArrayList<>(delegates)) {
            d.detach();
        }
        super.detach();
    }
}
