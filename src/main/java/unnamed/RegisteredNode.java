/*
 * An immutable wrapper holding a single LayoutNodeRef, with no behaviour of its own.
 */
package unnamed;

/** A node a NodeRegistry knows. */
public final class RegisteredNode {
    public final LayoutNodeRef node;

    public RegisteredNode(LayoutNodeRef node) {
        this.node = node;
    }
}
