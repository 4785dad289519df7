/*
 * Binary tree node with a label, a replaceable measured size, and left and right children that
 * start as null.
 */
package unnamed;

public final class TreeNode3 {
    public final NodeLabel label;
    public TextBounds size;
    public TreeNode3 left;
    public TreeNode3 right;

    public TreeNode3(NodeLabel label, TextBounds initialSize) {
        this.label = label;
        this.size = initialSize;
        this.left = null;
        this.right = null;
    }
}
