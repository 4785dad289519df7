/*
 * Base of the two node kinds; its package-private constructor keeps subclasses inside this
 * package.
 */
package unnamed;

/** A node of an image vector's tree (Compose's VectorNode): a {@link VectorGroupNode} or a {@link VectorPathNode}. */
public abstract class VectorNode {
    VectorNode() {
    }
}
