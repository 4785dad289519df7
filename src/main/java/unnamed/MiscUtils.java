/*
 * Stateless static helpers that share no state.
 */
package unnamed;

import java.util.Map;

/** Small helpers of several areas. Members are added by whoever needs one. */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** Folds a float into the running data-class hash: (hash + Float.hashCode(value)) * multiplier. */
    public static int hashFloat(float value, int hash, int multiplier) {
        // Example: with hash 0 and multiplier 31 the result is Float.hashCode(value) * 31. Any int
        // overflow wraps silently.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** The value for key; a plain node id is looked up as its NodeId (the key the maps of node ids hold). */
    public static Object getByKey(Map map, Object key) {
        // Only String keys take the NodeId route through MapUtils. Any other key, including null,
        // goes straight to Map.get.
        return key instanceof String ? MapUtils.lookup((String) key, map) : map.get(key);
    }
}
