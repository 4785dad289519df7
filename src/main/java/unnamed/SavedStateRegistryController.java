/*
 * Keeps a pending Bundle of saved values and a lazily created holder of state handles.
 * performRestore merges the pending values with the registry's stored state once. saveState writes
 * the pending values plus each handle's current state into a new Bundle, then clears the restored
 * flag so the next restore merges again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Saves the state of the registered state handles into a Bundle and restores
 * pending state from the registry.
 */
public final class SavedStateRegistryController implements SavedStateProvider {
    public boolean restored;
    public Bundle pendingState;
    public final SavedStateRegistry savedStateRegistry;
    public final LazyValue stateHandlesProvider;

    public SavedStateRegistryController(SavedStateRegistry savedStateRegistry, wq5 owner) {
        savedStateRegistry.getClass();
        this.savedStateRegistry = savedStateRegistry;
        LazyFactory factory = new LazyFactory(22, owner);
        stateHandlesProvider = new LazyValue(factory);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
        Bundle pendingStateSnapshot = this.pendingState;
        if (pendingStateSnapshot != null) {
            bundle.putAll(pendingStateSnapshot);
        }
        // Handle states are put after the pending values, so a handle's key replaces a pending
        // entry of the same name; handles with an empty state are skipped.
        for (Map.Entry entry : (Set<Map.Entry>) ((StateHandlesHolder) stateHandlesProvider.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            Bundle state = ((BundleSaver) ((StateHandle) entry.getValue()).impl.savedStateProvider).save();
            if (!state.isEmpty()) {
                key.getClass();
                bundle.putBundle(key, state);
            }
        }
        restored = false;
        return bundle;
    }

    public final void performRestore() {
        if (!restored) {
            Bundle registryState = savedStateRegistry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle state = BundleUtils.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
            Bundle pendingStateSnapshot = this.pendingState;
            if (pendingStateSnapshot != null) {
                state.putAll(pendingStateSnapshot);
            }
            if (registryState != null) {
                // Registry values are merged last and win: pending {a=1} with registry {a=2, b=3}
                // gives {a=2, b=3}.
                state.putAll(registryState);
            }
            this.pendingState = state;
            restored = true;
            // Forces the handles holder to be created now
            StateHandlesHolder handlesHolder = (StateHandlesHolder) stateHandlesProvider.getValue();
        }
    }
}
