/*
 * Single-method interface through which a node returns the key that traversals use to group it.
 */
package unnamed;

/**
 * A modifier node found by tree traversals through its key (Compose's TraversableNode): nodes
 * with the same traverse key are visited together (e.g. hover-icon nodes, lazy-layout prefetch
 * state nodes).
 */
public interface PointerInputModifier {
    Object getTraverseKey();
}
