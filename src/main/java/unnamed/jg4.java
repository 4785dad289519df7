/*
 * Key-value store for a view model's saved state, kept in insertion order. saveState writes the
 * keys and values as two parallel lists, and createHandle reads them back, laid over the default
 * arguments.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** A view model's saved values by key (lifecycle's SavedStateHandle); saved with the owner. */
public final class jg4 extends StateHandle {
    /**
     * Keys and values are copied separately in saveState, so they line up by index only because
     * this map keeps one order for both.
     */
    public final LinkedHashMap<String, Object> regular = new LinkedHashMap<>();

    public jg4(Map<String, Object> initialState) {
        if (initialState != null) {
            regular.putAll(initialState);
        }
    }

    public Object get(String key) {
        return regular.get(key);
    }

    public void set(String key, Object value) {
        regular.put(key, value);
    }

    public boolean contains(String key) {
        return regular.containsKey(key);
    }

    /** The values as a bundle: parallel "keys" and "values" lists, as SavedStateHandle saves them. */
    public Bundle saveState() {
        java.util.ArrayList<String> keys = new java.util.ArrayList<>(regular.keySet());
        java.util.ArrayList<Object> values = new java.util.ArrayList<>(regular.values());
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("keys", keys);
        // The values list is stored as a single Serializable, so every value must itself be
        // serializable for saving to succeed.
        bundle.putSerializable("values", values);
        return bundle;
    }

    /** A handle from a restored bundle (keys/values lists) over the default arguments. */
    public static jg4 createHandle(Bundle restoredState, Bundle defaultState) {
        LinkedHashMap<String, Object> state = new LinkedHashMap<>();
        if (defaultState != null) {
            for (String key : defaultState.keySet()) {
                state.put(key, defaultState.get(key));
            }
        }
        if (restoredState != null) {
            java.util.ArrayList<String> keys = restoredState.getStringArrayList("keys");
            java.util.List<?> values = (java.util.List<?>) restoredState.getSerializable("values");
            // A missing list, or lists of different lengths, cannot be paired up, so restoring
            // fails instead of matching keys with the wrong values.
            if (keys == null || values == null || keys.size() != values.size()) {
                throw new IllegalStateException("Invalid bundle passed as restored state");
            }
            for (int i = 0; i < keys.size(); i++) {
                // Restored values are put after the defaults, so a key present in both keeps the
                // restored value.
                state.put(keys.get(i), values.get(i));
            }
        }
        return new jg4(state);
    }
}
