/*
 * Gives one navigation page a ViewModelStore of its own, while the view-model factory and the
 * extras from e() come from the host br1. The store is created with the owner and lives until
 * clear is called; the owner never calls clear itself.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

/**
 * The view-model store of one page on the navigation stack (navigation's per-entry
 * ViewModelStoreOwner): the page's view models live here, apart from other pages' (a page opened
 * again gets new ones) and are cleared when it leaves. Factory and default extras are the host
 * activity's.
 */
public final class EntryViewModelOwner implements wq5, HasDefaultExtras {
    public final br1 host;
    private final ViewModelStore store = new ViewModelStore();

    public EntryViewModelOwner(br1 host) {
        this.host = host;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return host.getDefaultViewModelProviderFactory();
    }

    @Override
    public on0 e() {
        return host.e();
    }

    /** The page left: its view models are cleared. */
    public void clear() {
        // ViewModelStore.clear clears every held view model and empties the store; later lookups
        // fill it anew.
        store.clear();
    }
}
