/*
 * A holder that cannot be instantiated; its single field aliases the shared
 * saved-state-registry-owner local, so both names read one value.
 */
package unnamed;

/** The saved-state-registry-owner local under this name (same object as {@link CompositionLocals#LocalSavedStateRegistryOwner}). */
public final class LocalSavedStateRegistryOwner {
    public static final CompositionLocal INSTANCE = CompositionLocals.LocalSavedStateRegistryOwner;

    private LocalSavedStateRegistryOwner() {
    }
}
