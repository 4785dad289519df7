/*
 * Chooses what to build by the kind fixed at construction; create ignores both the requested class
 * and the extras.
 */
package unnamed;

/**
 * View-model factories by kind. Kind 1: the SavedStateHandles view model (an InitializedViewModel,
 * the map of each view model's SavedStateHandle), whatever class is asked for.
 */
public final class mu0 implements ViewModelFactory {
    public final int kind;

    public mu0(int kind) {
        this.kind = kind;
    }

    @Override
    public ManagedViewModel create(Class viewModelClass, HashMapCopy extras) {
        // Only kind 1 builds anything, and it builds a new InitializedViewModel on every call. Any
        // other kind fails when create is called, not when the factory is made.
        if (kind == 1) {
            return new InitializedViewModel();
        }
        throw new IllegalArgumentException("mu0: no view-model factory of kind " + kind);
    }
}
