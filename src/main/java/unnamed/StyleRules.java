package unnamed;

import java.util.Map;

/**
 * The rules a diagram source sets for its nodes, read when it is drawn (DiagramRenderer kind 23,
 * through {@link StyleSheet}): the Mermaid mind map's builder ({@link TreeIrBuilder}) gives each
 * node's shape and icon.
 */
public interface StyleRules {
    /** Puts node id -> shape for the nodes that have one, in source order. */
    void putShapes(Map into);

    /** Puts node id -> icon name for the nodes that have one, in source order. */
    void putIcons(Map into);
}
