package unnamed;

import java.util.Map;

/** Maps keyed by node id. */
public final class NodeMaps {
    private NodeMaps() {
    }

    /** Puts bounds under the node id of id. */
    public static void putBounds(String id, Map map, Bounds bounds) {
        map.put(new NodeId(id), bounds);
    }
}
