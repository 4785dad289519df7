/*
 * A single-method contract that exposes the modifier node an object stands for.
 */
package unnamed;

/** Something that stands for a modifier node (Compose's DelegatableNode): {@link #getNode} is the node in the chain. */
public interface DelegatableNode {
    InputNodeBase getNode();
}
