/*
 * Small static helpers: a map lookup by id, a prefix-plus-index string, and one step of an
 * additive hash.
 */
package unnamed;

import java.util.Map;

/** Small lookup, id and hash helpers. Members are added by whoever needs one. */
public final class Outlines {
    private Outlines() {
    }

    /** The value under a plain id in a map keyed by NodeId (or by the id). */
    public static Object getFrom(Map map, String id) {
        // The arguments reach MapUtils.lookup with the id first.
        return MapUtils.lookup(id, map);
    }

    /** prefix followed by the index. */
    public static String indexed(int index, String prefix) {
        // The prefix "item" and index 3 give "item3".
        return prefix + index;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        // hash 1, value 2 and multiplier 31 give (1 + 2) × 31 = 93.
        return (hash + value) * multiplier;
    }
}
