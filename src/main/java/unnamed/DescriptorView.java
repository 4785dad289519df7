/*
 * Presents any TreeNode2 descriptor under vn4, Serializer2 and SerialDescriptorHolder by
 * forwarding every question to the wrapped node. Equality, hash code and text come from the node,
 * so a view behaves like the descriptor it wraps.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * A project descriptor seen through the short names (vn4) and the other descriptor names. Every
 * question goes to the wrapped descriptor; equality is the wrapped descriptor's.
 */
public final class DescriptorView implements vn4, Serializer2, SerialDescriptorHolder {
    public final TreeNode2 node;

    public DescriptorView(TreeNode2 node) {
        // Throws NullPointerException at construction for a null node, rather than on first use.
        node.getClass();
        this.node = node;
    }

    @Override
    public List getAnnotations() {
        return node.getAnnotations();
    }

    @Override
    public TreeNode2 getChild(int index) {
        return node.getChild(index);
    }

    @Override
    public List getChildren(int index) {
        return node.getChildren(index);
    }

    @Override
    public String getName() {
        return node.getName();
    }

    @Override
    public String getString(int index) {
        return node.getString(index);
    }

    @Override
    public FlagUtils getType() {
        return node.getType();
    }

    @Override
    public int indexOfName(String name) {
        return node.indexOfName(name);
    }

    @Override
    public boolean isDynamic() {
        return node.isDynamic();
    }

    @Override
    public boolean isVirtual() {
        return node.isVirtual();
    }

    @Override
    public boolean hasChildAt(int index) {
        return node.hasChildAt(index);
    }

    @Override
    public int size() {
        return node.size();
    }

    @Override
    public Set elementIndexNames() {
        // Uses the node's own name set if it is a holder; otherwise it builds a fresh set in index
        // order on every call.
        return DescriptorFormat.elementNameSet(node);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DescriptorView) {
            // Unwraps another view, so two views over equal nodes are equal, and a view equals its
            // bare node when the node's equals accepts it.
            other = ((DescriptorView) other).node;
        }
        return node.equals(other);
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares the wrapped nodes.
        return node.hashCode();
    }

    @Override
    public String toString() {
        return node.toString();
    }
}
