/*
 * Maps keys to values in insertion order. Both methods synchronize on the store, so a lookup and a
 * put from different threads never interleave.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values kept under StateKeys. */
public final class StateStore {
    private final Map<StateKey, Object> values = new LinkedHashMap<>();

    /**
     * Returns null for a key that was never put.
     */
    public synchronized Object lookup(StateKey key) {
        return values.get(key);
    }

    public synchronized void put(StateKey key, Object value) {
        values.put(key, value);
    }
}
