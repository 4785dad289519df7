/*
 * Wraps a LinkedHashMap with chained puts; build returns the same live map, not a copy.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a map in insertion order. */
public final class MapBuilder {
    public final LinkedHashMap map;

    public MapBuilder() {
        this.map = new LinkedHashMap();
    }

    public MapBuilder(int expectedSize) {
        // Sizes the table so expectedSize entries fit under the 0.75 load factor without resizing,
        // never below 16; e.g. 30 gives 41.
        this.map = new LinkedHashMap(Math.max(16, expectedSize * 4 / 3 + 1));
    }

    public MapBuilder put(Object key, Object value) {
        map.put(key, value);
        return this;
    }

    public Map build() {
        return map;
    }
}
