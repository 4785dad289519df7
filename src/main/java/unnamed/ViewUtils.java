/*
 * Resolves the Android view that hosts a modifier node by following the node to its layout node,
 * then that node's owner. It throws as soon as any link is null.
 */
package unnamed;

/** Views of modifier nodes. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The host view of the layout tree the node is attached to (requireOwner). */
    public static android.view.View ownerOf(InputNodeBase node) {
        LayoutTreeNode layoutNode = node.layoutNode;
        if (layoutNode == null || layoutNode.owner == null || layoutNode.owner.hostView == null) {
            throw new IllegalStateException("This node is not attached to a view");
        }
        return layoutNode.owner.hostView;
    }
}
