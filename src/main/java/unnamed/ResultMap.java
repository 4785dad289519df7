/*
 * Maps long keys to values on a LinkedHashMap, so iteration follows first-insertion order and
 * putting an existing key again keeps its place. Keys are boxed to Long.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A map from long keys to values (Android's LongSparseArray as LayoutRenderer uses it; note
 * put takes the value first): the pointer changes of an event by pointer id, and the last state
 * of each pointer still down.
 */
public final class ResultMap {
    private final LinkedHashMap<Long, Object> map;

    public ResultMap(int initialCapacity) {
        // A negative capacity is clamped to 0, because LinkedHashMap rejects negative capacities
        // with IllegalArgumentException.
        this.map = new LinkedHashMap<>(Math.max(initialCapacity, 0));
    }

    /** Kotlin's default-argument form: the default capacity (10). */
    public ResultMap(Object defaultMarker) {
        this(10);
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value; containsKey
     * tells the two apart.
     */
    public Object get(long key) {
        return map.get(key);
    }

    /**
     * The value comes first and the key second, the reverse of the map's own put.
     */
    public void put(Object value, long key) {
        map.put(key, value);
    }

    public void remove(long key) {
        map.remove(key);
    }

    public int size() {
        return map.size();
    }

    public boolean containsKey(long key) {
        return map.containsKey(key);
    }

    /** The values in key insertion order. */
    public java.util.Collection values() {
        return map.values();
    }
}
