/*
 * get and find both delegate to MapUtils.lookup, so they behave identically; put always wraps the
 * id in a new NodeId, so it never stores under a plain String key.
 */
package unnamed;

import java.util.Map;

/** Reads and writes by plain id on maps keyed by {@link NodeId}. Grab-bag: add members by insertion. */
public final class IdMaps {
    private IdMaps() {
    }

    /** The value under id (NodeId or String key), or null. */
    public static Object get(String id, Map map) {
        return MapUtils.lookup(id, map);
    }

    /** The value under id (NodeId or String key), or null. */
    public static Object find(String id, Map map) {
        return MapUtils.lookup(id, map);
    }

    /** Stores value under NodeId(id). */
    public static void put(String id, Map map, Object value) {
        map.put(new NodeId(id), value);
    }
}
