/*
 * Coordinates a saved-state registry through its binding. The registry is taken from the binding
 * once at construction; restore attaches and then restores, and performSave delegates straight to
 * the registry.
 */
package unnamed;

import android.os.Bundle;

/**
 * Drives a saved-state registry for its owner (savedstate's SavedStateRegistryController): restore
 * attaches the registry and restores it from the saved bundle (null on a fresh start); performSave
 * writes it out.
 */
public final class StateController {
    public final RegistryBinding binding;
    public final SavedStateRegistry registry;

    public StateController(RegistryBinding binding) {
        this.binding = binding;
        this.registry = binding.registry;
    }

    public void restore(Bundle savedState) {
        // attach runs first, so the registry is attached before it reads the saved bundle.
        binding.attach();
        registry.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        registry.performSave(outBundle);
    }
}
