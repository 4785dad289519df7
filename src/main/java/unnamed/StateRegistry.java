/*
 * Keeps saved state maps by key, in insertion order. take removes the entry as it returns it, so
 * each saved map is restored at most once, and put replaces any map already under the key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saved states of composables by key (Compose's SaveableStateHolder registry): what each key saved
 * when it left the composition, for it to restore when it comes back.
 */
public class StateRegistry {
    public final Map<Object, Map> saved = new LinkedHashMap<>();

    public StateRegistry() {
    }

    public Map take(Object key) {
        return saved.remove(key);
    }

    public void put(Object key, Map state) {
        saved.put(key, state);
    }
}
