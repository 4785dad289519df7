package unnamed;

/** Owns a lifecycle and a saved-state registry (savedstate's SavedStateRegistryOwner). */
public interface rg4 {
    /** The owner's lifecycle. */
    LifecycleRegistry I();

    /** The owner's saved-state registry. */
    SavedStateRegistry z();
}
