/*
 * Searches the layout tree depth-first from root every time g is called. A node's own chain is
 * checked before its children, and the first kh1 whose g1 state is Active or Captured is returned.
 * Nothing is cached, so the answer always reflects the current states.
 */
package unnamed;

/**
 * The focus owner of a layout tree (Compose's FocusOwner): {@link #g()} is the focus target that
 * holds focus (state Active or Captured), found among the attached focus targets (kh1) of the tree.
 */
public class yg1 {
    public final LayoutTreeNode root;

    public yg1(LayoutTreeNode root) {
        this.root = root;
    }

    /** The focused target, or null when nothing has focus. */
    public kh1 g() {
        return find(root);
    }

    static kh1 find(LayoutTreeNode node) {
        for (InputNodeBase element : node.chain) {
            if (element instanceof kh1) {
                kh1.State state = ((kh1) element).g1();
                if (state == kh1.State.Active || state == kh1.State.Captured) {
                    return (kh1) element;
                }
            }
        }
        // Children are searched in list order, and a match anywhere in an earlier child's subtree
        // returns before any later sibling is checked.
        for (LayoutTreeNode child : node.children) {
            kh1 found = find(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
