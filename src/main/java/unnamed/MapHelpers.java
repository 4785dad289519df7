/*
 * Static helpers with no instance state. put wraps the id in a new NodeId, so reads from that map
 * must use NodeId keys too.
 */
package unnamed;

import java.util.Map;

/** Map helpers (grab-bag). Members are added by whoever needs one. */
public class MapHelpers {
    public MapHelpers() {
    }

    /** Stores value under the boxed node id (NodeId keys). */
    public static void put(String id, Map map, Object value) {
        map.put(new NodeId(id), value);
    }
}
