/*
 * Pairs one entry's own view-model store with another owner that answers everything else.
 * getViewModelStore returns the entry's store, and every other method forwards to savedState.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

/**
 * The view-model store owner of one list entry: the entry's own store, with the lifecycle,
 * saved-state registry, factory and default extras of the saved-state owner around it.
 */
public class ScopedStoreOwner implements wq5, rg4, HasDefaultExtras {
    public final rg4 savedState;
    public final ScopedStore store;

    public ScopedStoreOwner(rg4 savedState, ScopedStore store) {
        this.savedState = savedState;
        this.store = store;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    @Override
    public LifecycleRegistry I() {
        return savedState.I();
    }

    @Override
    public SavedStateRegistry z() {
        return savedState.z();
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        // When savedState is not a br1, no default factory is offered and null is returned.
        return savedState instanceof br1 ? ((br1) savedState).getDefaultViewModelProviderFactory() : null;
    }

    @Override
    public on0 e() {
        // The same type test decides what is forwarded; otherwise nn0.b is returned.
        return savedState instanceof br1 ? ((br1) savedState).e() : nn0.b;
    }
}
