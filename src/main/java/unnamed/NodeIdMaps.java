/*
 * Reads and writes maps under a node id given as a plain string, through MapUtils.
 */
package unnamed;

import java.util.Map;

/** Maps keyed by node id (NodeId keys, plain-string keys accepted on reads). Members are added by whoever needs one. */
public final class NodeIdMaps {
    private NodeIdMaps() {
    }

    public static Object get(String id, Map map) {
        // get and getFromHashMap both perform the same MapUtils lookup.
        return MapUtils.lookup(id, map);
    }

    public static Object getFromHashMap(String id, Map map) {
        return MapUtils.lookup(id, map);
    }

    public static void put(String id, Map map, Object value) {
        MapUtils.store(id, map, value);
    }
}
