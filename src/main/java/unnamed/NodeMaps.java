/*
 * Stores and reads maps keyed by node. putBounds wraps the id in a NodeId key, and find leaves the
 * matching to MapUtils.lookup.
 */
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

    /** The value under the node id of id (NodeId or String key), or null. (diag3) */
    public static Object find(String id, Map map) {
        return MapUtils.lookup(id, map);
    }
}
