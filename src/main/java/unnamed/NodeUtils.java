/*
 * unwrap descends while the node is a GroupNode with exactly one child. A group with zero or
 * several children, any other node, or null is returned as reached.
 */
package unnamed;

/** Math node helpers. */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** The node inside groups of exactly one child ({{x}} gives x). */
    public static Node unwrap(Node node) {
        Node n = node;
        while (n instanceof GroupNode && ((GroupNode) n).children.size() == 1) {
            n = ((GroupNode) n).children.get(0);
        }
        return n;
    }
}
