/*
 * Static helpers that return insertion-ordered maps, or the shared empty map when there is no
 * content.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Map construction (Kotlin's mapOf(pairs) / toMap()): insertion-ordered maps. */
public final class MapFactory {
    private MapFactory() {
    }

    /** A map of the pairs' first -> second, in order; a later pair with the same key wins. */
    public static Map mapOf(ValuePair[] pairs) {
        if (pairs.length == 0) {
            // No pairs give the immutable empty map, so callers must not modify the result.
            return Collections.emptyMap();
        }
        LinkedHashMap map = new LinkedHashMap();
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** A read-only copy of map, keeping its order. */
    public static Map copyOf(Map map) {
        // null or empty input gives the empty map; otherwise the copy is detached, so later
        // changes to map don't show in it.
        if (map == null || map.isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
