/*
 * Static makers for snapshot and derived states, plus a lookup that reuses or installs a
 * StoreRegistry in a ViewModelStore.
 */
package unnamed;

/** Makes snapshot states (mutableStateOf). */
public final class StateFactory {
    private StateFactory() {
    }

    public static SnapshotMutableState mutableStateOf(Object value) {
        return new SnapshotMutableState(value);
    }

    public static DerivedState derivedStateOf(Object calculation) {
        return new DerivedState(calculation);
    }

    /** The registry of per-entry stores kept in parent (made and stored there on first use). */
    public static StoreRegistry registryOf(androidx.lifecycle.ViewModelStore parent) {
        // Get-or-create: an entry under StoreRegistry.KEY is reused only if it is a StoreRegistry.
        // Otherwise a new registry is put under that key, replacing whatever was stored there.
        androidx.lifecycle.ViewModel existing = parent.get(StoreRegistry.KEY);
        if (existing instanceof StoreRegistry) {
            return (StoreRegistry) existing;
        }
        StoreRegistry registry = new StoreRegistry();
        parent.put(StoreRegistry.KEY, registry);
        return registry;
    }

    /** mutableStateOf(value) under another name. */
    public static SnapshotMutableState create(Object value) {
        return new SnapshotMutableState(value);
    }
}
