/*
 * Restored values are copied into a private map and taken key by key through getValue. Providers
 * are grouped by key in the order they were registered. Unregistering removes one provider, and
 * removes its key once the list is empty. Saving merges both maps, and a live provider overrides
 * the restored entry of the same key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A saveable-state registry for the content under it (Compose's LazySaveableStateHolder): values
 * it restored first (restored), providers registered by its content; what can be saved is decided
 * by the parent store (everything when there is none). getEntries() is the save: each provider's
 * current value, plus restored values not taken yet.
 */
public class SaveableHolder implements PropertyStore {
    public final PropertyStore parent;
    public final StateRegistry registry;
    /**
     * A private copy, so taking entries never changes the caller's map; insertion order is kept.
     */
    final Map<String, Object> restored;
    /**
     * Several providers may share one key, and their order decides the order of the values saved
     * in a list.
     */
    final Map<String, List<Provider>> providers = new LinkedHashMap<>();

    public SaveableHolder(PropertyStore parent, StateRegistry registry, Map restored) {
        this.parent = parent;
        this.registry = registry;
        this.restored = new LinkedHashMap<>(restored == null ? Collections.emptyMap() : restored);
    }

    @Override
    public Map getEntries() {
        // Restored values are put in first, so a provider under the same key replaces the leftover
        // restored value.
        LinkedHashMap result = new LinkedHashMap(restored);
        for (Map.Entry<String, List<Provider>> entry : providers.entrySet()) {
            List<Provider> list = entry.getValue();
            // A single provider saves its bare value, while two or more save a list. Example:
            // providers returning a and b under key k save k -> [a, b], which getValue later hands
            // out one element per call.
            if (list.size() == 1) {
                result.put(entry.getKey(), list.get(0).invoke());
            } else {
                ArrayList values = new ArrayList();
                for (Provider provider : list) {
                    values.add(provider.invoke());
                }
                result.put(entry.getKey(), values);
            }
        }
        return result;
    }

    @Override
    public boolean containsValue(Object value) {
        // With no parent every value is accepted; with one, the parent decides.
        return parent == null || parent.containsValue(value);
    }

    @Override
    public Object getValue(String key) {
        // remove makes sure each restored value is taken at most once.
        Object value = restored.remove(key);
        // A non-empty list is handed out one element per call. For [a, b], the first call gives a
        // and stores a copy holding [b]; the second call gives b and leaves the key removed. An
        // empty list is returned whole.
        if (value instanceof List && !((List) value).isEmpty()) {
            List list = new ArrayList((List) value);
            Object first = list.remove(0);
            if (!list.isEmpty()) {
                restored.put(key, list);
            }
            return first;
        }
        return value;
    }

    @Override
    public PropertyHandle createProperty(String name, Provider value) {
        // A null, empty or whitespace-only name is rejected before anything is registered.
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        // computeIfAbsent groups providers under the name; registering the same provider twice
        // adds it twice.
        providers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        return new PropertyHandle() {
            @Override
            public void unregister() {
                // Removes one occurrence of the provider by equals, then drops the key when no
                // provider is left, so getEntries stops saving it.
                List<Provider> list = providers.get(name);
                if (list != null) {
                    list.remove(value);
                    if (list.isEmpty()) {
                        providers.remove(name);
                    }
                }
            }
        };
    }
}
