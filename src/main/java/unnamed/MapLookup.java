/*
 * Stateless static helpers: several hashing steps of one shape, (hash + part) * multiplier, which
 * callers chain once per field, plus lookups and stores by node id.
 */
package unnamed;

/** Helpers of several areas (hashing steps of data classes, lookups). Members are added by whoever needs one. */
public final class MapLookup {
    private MapLookup() {
    }

    /** {@code (hash + hash of value) * multiplier}; null hashes as 0. */
    public static int addHash(int hash, int multiplier, Object value) {
        // e.g. hash 1, multiplier 31 and a value whose hash is 7 give (1 + 7) * 31 = 248.
        return (hash + (value != null ? value.hashCode() : 0)) * multiplier;
    }

    /** {@code (hash + hash of value) * multiplier}. */
    public static int addBooleanHash(int hash, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false; e.g. hash 0, multiplier 31 and
        // true give 1231 * 31 = 38161.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One step of a data-class hash: (hash + the value's hash, 0 for null) * multiplier. */
    public static int hashObject(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** One step of a data-class hash with a long: (hash + Long.hashCode(value)) * multiplier. */
    public static int hashLong(int hash, int multiplier, long value) {
        // Long.hashCode XORs the high and low halves, so 1L << 32 hashes to 1.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** One step of a data-class hash with a map: (hash + map.hashCode()) * multiplier. */
    public static int hashMap(java.util.Map map, int hash, int multiplier) {
        // A null map adds 0, like a null object.
        return (hash + (map == null ? 0 : map.hashCode())) * multiplier;
    }

    /** Appends a, b, c, d to builder (value, label, value, label of a data class's toString). */
    public static StringBuilder appendParts(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }
    /** A node's box by its plain id (keys are NodeIds or strings; added by diagram2). */
    public static Object find(java.util.Map map, String id) {
        // The NodeId key is tried first; the string key is consulted only when that gives null, so
        // a NodeId key mapped to null also falls through.
        Object v = map.get(new NodeId(id));
        return v != null ? v : map.get(id);
    }

    /** find with the id first (added by diag). */
    public static Object find(String id, java.util.Map map) {
        // Gives the same result as find(map, id); only the parameter order differs.
        return find(map, id);
    }

    /** Stores value under the boxed id (added by diag). */
    public static void put(String id, java.util.Map map, Object value) {
        map.put(new NodeId(id), value);
    }
}
