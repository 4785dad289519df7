/*
 * A ViewModelStore subclass with no members of its own, so storing and clearing behave exactly as
 * in ViewModelStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

/**
 * The view-model store of one list entry (a navigation entry's ViewModelStore). The entries'
 * stores are kept by key in the parent store's {@link StoreRegistry}.
 */
public class ScopedStore extends ViewModelStore {
    public ScopedStore() {
    }
}
