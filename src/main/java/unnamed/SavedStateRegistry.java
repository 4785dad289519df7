/*
 * Keeps providers by key in the order they were registered, plus one restored bundle.
 * performRestore must run exactly once before consumeRestoredStateForKey, which hands out each
 * key's bundle only once. performSave writes the restored bundles not yet taken, plus every
 * provider's current state, under SAVED_STATE_KEY.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saved state by key (savedstate's SavedStateRegistry): providers give their state when the owner
 * saves; after a restore each key's state can be taken back once.
 */
public final class SavedStateRegistry {
    public static final String SAVED_STATE_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    /** The key of the SavedStateHandles provider (what X() looks up). */
    public static final String HANDLES_PROVIDER_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";

    /**
     * LinkedHashMap keeps registration order, which is the order providers are asked to save.
     */
    private final Map<String, og4> providers = new LinkedHashMap<>();
    private Bundle restoredState;
    /**
     * Set to true by performRestore; consume calls throw while it is false.
     */
    public boolean isRestored;

    /** Registers provider under key; a key can be registered once. */
    public void e0(String key, og4 provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    /** The provider registered under key, or null. */
    public og4 getSavedStateProvider(String key) {
        return providers.get(key);
    }

    /** The SavedStateHandles provider, or null when none is registered. */
    public og4 X() {
        return providers.get(HANDLES_PROVIDER_KEY);
    }

    /** consumeRestoredStateForKey under the name SavedStateRegistryController calls. (lib2) */
    public Bundle consumeRestoredState(String key) {
        return consumeRestoredStateForKey(key);
    }

    /** The state restored for key (once: later calls give null). */
    public Bundle consumeRestoredStateForKey(String key) {
        // Before a restore there is nothing to consume, so the call throws rather than returning
        // null.
        if (!isRestored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        if (restoredState == null) {
            return null;
        }
        // getBundle gives null for an absent key, and removing the key makes a second call for it
        // return null.
        Bundle result = restoredState.getBundle(key);
        restoredState.remove(key);
        // Dropping the emptied bundle lets later calls return null early.
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return result;
    }

    /** Takes the owner's saved bundle (null on a fresh start). */
    public void performRestore(Bundle savedState) {
        // A registry restores at most once; a second call throws.
        if (isRestored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // Only the sub-bundle under SAVED_STATE_KEY is kept, which is what performSave writes.
        restoredState = savedState != null ? savedState.getBundle(SAVED_STATE_KEY) : null;
        isRestored = true;
    }

    /** Writes every provider's state (and restored state not yet taken) into outBundle. */
    public void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        // Restored state not yet taken is copied first so it lasts through another save, and a
        // provider's fresh state then overwrites the same key. Example: restored {a, b} with a
        // already consumed and a provider under c saves {b, c}.
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        for (Map.Entry<String, og4> entry : providers.entrySet()) {
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        // When there is nothing to save, outBundle gets no entry, so a later performRestore finds
        // null.
        if (!components.isEmpty()) {
            outBundle.putBundle(SAVED_STATE_KEY, components);
        }
    }
}
