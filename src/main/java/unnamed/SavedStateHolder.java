/*
 * Wraps a PropertyRegistry, forwarding its store calls, and adds a lifecycle and a saved-state
 * registry that are built lazily. On construction it restores any Bundle already stored under the
 * saved-state key, then registers a provider under that key. The registry is therefore created
 * either from saved data or, on the first getSavedStateRegistry call, from nothing.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateHolder implements PropertyStore, StateRegistryOwner {
    public final PropertyRegistry delegate;

    public StateController controller;

    public LifecycleRegistry lifecycleRegistry;

    public SavedStateHolder(PropertyRegistry handle) {
        this.delegate = handle;
        Object priorState = handle.getValue("androidx.savedstate.SavedStateRegistry");
        // Only a Bundle triggers a restore; a missing or differently typed value leaves the
        // controller null until it is first requested.
        if (priorState instanceof Bundle bundle && this.controller == null) {
            RegistryBinding registry = new RegistryBinding(this, new IndexedCallback(23, this));
            StateController restored = new StateController(registry);
            this.controller = restored;
            restored.restore(bundle);
        }
        // Runs after the restore branch, so the provider is registered whether or not prior state
        // existed.
        handle.createProperty("androidx.savedstate.SavedStateRegistry", new IndexedCallback(21, this));
    }

    @Override
    public final m12 getLifecycle() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this, false);
            this.lifecycleRegistry = registry;
        }
        return registry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        StateController ctrl = this.controller;
        if (ctrl == null) {
            RegistryBinding registry = new RegistryBinding(this, new IndexedCallback(23, this));
            ctrl = new StateController(registry);
            this.controller = ctrl;
            // A null restore starts an empty registry; the controller is created once and then
            // reused.
            ctrl.restore(null);
        }
        return (SavedStateRegistry) ctrl.registry;
    }

    @Override
    public final RegistryEntry createProperty(String key, Provider provider) {
        return this.delegate.createProperty(key, provider);
    }

    @Override
    public final boolean containsValue(Object value) {
        return this.delegate.containsValue(value);
    }

    @Override
    public final Map getEntries() {
        return this.delegate.getEntries();
    }

    @Override
    public final Object getValue(String key) {
        return this.delegate.getValue(key);
    }
}
