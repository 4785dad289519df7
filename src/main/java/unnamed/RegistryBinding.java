/*
 * Holds an owner, an attach callback and a new SavedStateRegistry. attach compares
 * owner.getLifecycle().x() with zl2.INITIALIZED and throws IllegalStateException unless they
 * match, so onAttach runs only at that stage.
 */
package unnamed;

/**
 * Binds a saved-state registry to its owner (savedstate's SavedStateRegistryImpl): attach() runs
 * the owner's attach step (onAttach), allowed only while the owner's lifecycle is still INITIALIZED.
 */
public final class RegistryBinding {
    public final StateRegistryOwner owner;
    public final Provider onAttach;
    public final SavedStateRegistry registry = new SavedStateRegistry();

    public RegistryBinding(StateRegistryOwner owner, Provider onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }

    public void attach() {
        if (owner.getLifecycle().x() != zl2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        onAttach.invoke();
    }
}
