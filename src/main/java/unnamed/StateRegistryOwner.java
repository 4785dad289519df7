/*
 * Lets an owner implement only the two getters, while the default methods answer rg4's I() and z()
 * from them.
 */
package unnamed;

/**
 * Owns a lifecycle and a saved-state registry (savedstate's SavedStateRegistryOwner) under the
 * getter names; the short names of {@link rg4} reach the same two.
 */
public interface StateRegistryOwner extends rg4 {
    m12 getLifecycle();

    SavedStateRegistry getSavedStateRegistry();

    @Override
    default LifecycleRegistry I() {
        // Casts getLifecycle's result, so I() throws ClassCastException unless that lifecycle is a
        // LifecycleRegistry.
        return (LifecycleRegistry) getLifecycle();
    }

    @Override
    default SavedStateRegistry z() {
        return getSavedStateRegistry();
    }
}
