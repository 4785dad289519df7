/*
 * Moves focus within one layout tree. It climbs to the tree's root, asks yg1 for the kh1 holding
 * focus there, demotes it and marks the target Active.
 */
package unnamed;

/** Focus requests on the toolkit's focus targets (Compose's FocusRequester.requestFocus). (kt1) */
public final class FocusRequests {
    private FocusRequests() {
    }

    /**
     * Gives focus to target: the target focused so far in its layout tree (found as the focus owner
     * yg1 finds it) turns Inactive and target Active. A target not attached to a layout tree can't
     * take focus: false.
     */
    public static boolean request(kh1 target) {
        LayoutTreeNode node = target.layoutNode;
        if (node == null) {
            return false;
        }
        // Climbing to the root lets yg1 search the whole tree, not just the target's subtree.
        while (node.parent != null) {
            node = node.parent;
        }
        kh1 current = new yg1(node).g();
        // When the target already holds focus, it is only set Active again.
        if (current != null && current != target) {
            current.setState(kh1.State.Inactive);
        }
        target.setState(kh1.State.Active);
        return true;
    }
}
