/*
 * Thin wrapper over a HashMap from boxed int keys to CellRenderer. put replaces any earlier
 * renderer stored under the same key.
 */
package unnamed;

import java.util.HashMap;

/** Insets rulers by type flag (an int-keyed map, androidx MutableIntObjectMap). */
public final class IntRendererMap {
    private final HashMap<Integer, CellRenderer> map;

    public IntRendererMap(int initialCapacity) {
        // A capacity below 1 is raised to 1.
        this.map = new HashMap<>(Math.max(initialCapacity, 1));
    }

    public void put(int key, CellRenderer value) {
        map.put(key, value);
    }
}
