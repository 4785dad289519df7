package unnamed;

import java.util.Map;

/** Static helpers under the name the mindmap drawing calls. (s6) */
public final class JsonHelper {
    private JsonHelper() {
    }

    /**
     * The value of a NodeId-keyed map (node bounds) for a node id, or null ({@link MapUtils#lookup});
     * bounds come as a {@link Rect2} (the mindmap drawing reads them so).
     */
    public static Object lookup(String id, Map map) {
        Object v = MapUtils.lookup(id, map);
        return v instanceof Bounds ? Rect2.of((Bounds) v) : v;
    }
}
