/*
 * Keeps the restored handle bundle in c. The first b after construction, or after any saveState,
 * merges the registry's bundle into c. saveState writes c plus one bundle per live handle, keyed
 * by view-model key, then clears restored so that the next b reads the registry again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

/**
 * Saves and restores the SavedStateHandles of a store owner's view models (lifecycle's
 * SavedStateHandlesProvider): restored state is read from the registry once (b()), then handed
 * out per view-model key from c.
 */
public final class lg4 implements og4 {
    public final SavedStateRegistry registry;
    public final wq5 owner;
    private boolean restored;
    public Bundle c;

    public lg4(SavedStateRegistry registry, wq5 owner) {
        this.registry = registry;
        this.owner = owner;
    }

    /** Reads this provider's restored state from the registry (once). */
    public void b() {
        if (!restored) {
            Bundle newState = registry.consumeRestoredStateForKey(SavedStateRegistry.HANDLES_PROVIDER_KEY);
            Bundle state = new Bundle();
            // c's entries are copied first and the registry's entries after them, so a key present
            // in both keeps the registry's bundle.
            if (c != null) {
                state.putAll(c);
            }
            if (newState != null) {
                state.putAll(newState);
            }
            c = state;
            restored = true;
        }
    }

    @Override
    public Bundle saveState() {
        Bundle out = new Bundle();
        if (c != null) {
            out.putAll(c);
        }
        // Keys of the handles map must be Strings and values jg4, or the casts below throw.
        for (Object entry : SavedStateHandles.handlesViewModel(owner).b.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            // Each live handle's fresh state is put after c's copy, so it replaces any bundle with
            // the same key.
            out.putBundle((String) e.getKey(), ((jg4) e.getValue()).saveState());
        }
        // Resetting the flag makes the next b read the registry again and merge its bundle over c.
        restored = false;
        return out;
    }
}
