/*
 * Collects registered nodes in insertion order. register wraps each reference in a new
 * RegisteredNode, so registering the same reference twice adds two entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The nodes taking part in something (the interactive nodes of a route): RegisteredNodes. */
public final class NodeRegistry {
    public final List<Object> nodes = new ArrayList<>();

    public NodeRegistry() {
    }

    public void register(LayoutNodeRef node) {
        nodes.add(new RegisteredNode(node));
    }
}
