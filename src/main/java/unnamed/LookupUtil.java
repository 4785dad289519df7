/*
 * Two stateless static helpers.
 */
package unnamed;

import java.util.Map;

/** Small lookups of RankUtil's helpers. */
public final class LookupUtil {
    private LookupUtil() {
    }

    /** A builder holding prefix, value and suffix (for messages like "size=10 offset=4"). */
    public static StringBuilder startBuilder(long value, String prefix, String suffix) {
        // e.g. (10, "size=", " offset=") gives a builder holding "size=10 offset=".
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /** The value of the graph node id in map (keyed by NodeKey), or null. */
    public static Object lookup(String id, Map<?, ?> map) {
        // A new NodeKey is built per call, so a hit depends on NodeKey's equals and hashCode
        // matching the map's keys.
        return map.get(new NodeKey(id));
    }
}
