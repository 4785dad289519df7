/*
 * Turns the composer's generic node operations into LayoutTreeNode calls by casting each parent
 * and child, so any other node type fails with ClassCastException. After each batch of changes it
 * asks the root's owner to measure again if needed, and it does nothing while the root has no
 * owner.
 */
package unnamed;

/**
 * The runtime's node operations on a tree of {@link LayoutTreeNode}s (Compose's UiApplier): the
 * composer inserts, removes and moves the nodes it emits through it.
 */
public final class LayoutNodeApplier implements Applier {
    public final LayoutTreeNode root;

    public LayoutNodeApplier(LayoutTreeNode root) {
        this.root = root;
    }

    @Override
    public void insert(Object parent, int index, Object child) {
        ((LayoutTreeNode) parent).insertAt(index, (LayoutTreeNode) child);
    }

    @Override
    public void remove(Object parent, int index, int count) {
        ((LayoutTreeNode) parent).removeAt(index, count);
    }

    @Override
    public void move(Object parent, int from, int to, int count) {
        ((LayoutTreeNode) parent).move(from, to, count);
    }

    @Override
    public void onEndChanges() {
        LayoutOwner owner = root.owner;
        if (owner != null) {
            owner.measureAndLayoutIfNeeded();
        }
    }
}
