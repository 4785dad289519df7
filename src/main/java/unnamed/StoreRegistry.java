/*
 * Is a ViewModel holding one ScopedStore per entry key. When the parent store clears it, onCleared
 * clears every entry store and then empties the map.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The per-entry view-model stores by entry key, kept as a view model in the parent's store (so
 * they survive recomposition and configuration changes). Clearing it clears every entry store.
 */
public class StoreRegistry extends ViewModel {
    /** The key it is kept under in the parent store. */
    public static final String KEY = "unnamed.StoreRegistry";

    /** Entry key -> ScopedStore. */
    public final LinkedHashMap stores = new LinkedHashMap();

    @Override
    protected void onCleared() {
        // Iterates over a copy of the values, so a store that changes the map while clearing
        // doesn't break the loop; every value must be a ScopedStore or the cast throws.
        for (Object store : new ArrayList(stores.values())) {
            ((ScopedStore) store).clear();
        }
        stores.clear();
    }
}
