/*
 * Contract for anything that can hand out its view-model store.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

/** Owns a store of view models (lifecycle's ViewModelStoreOwner). */
public interface wq5 {
    ViewModelStore getViewModelStore();
}
