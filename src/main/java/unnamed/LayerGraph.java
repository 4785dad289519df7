/*
 * Mutable map from layer number to an ordered node list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A graph laid out in layers (Sugiyama style): {@link #layers} maps a layer number to its nodes
 * (NodeKeys) in their order; RankUtil.countCrossings / reorderByBarycenter work on it.
 */
public final class LayerGraph {
    public final HashMap<Integer, List<NodeKey>> layers = new HashMap<>();

    public LayerGraph() {
    }

    /** Puts node id at the end of layer. */
    public void add(int layer, String id) {
        // The list for a layer is created on first use and then appended to, so the call order
        // fixes the order within a layer; duplicate ids are kept.
        layers.computeIfAbsent(layer, k -> new ArrayList<>()).add(new NodeKey(id));
    }
}
