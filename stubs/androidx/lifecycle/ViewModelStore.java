// Stands in for androidx.lifecycle.ViewModelStore (lifecycle-viewmodel, served only as an AAR):
// the view models of one owner (an activity, a navigation entry) by key, cleared together.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ViewModelStore {
    private final Map<String, ViewModel> map = new LinkedHashMap<>();

    /** Stores viewModel under key; a view model it replaces is cleared. */
    public final void put(String key, ViewModel viewModel) {
        ViewModel old = map.put(key, viewModel);
        // Putting the same instance again leaves it uncleared in this stub; AndroidX clears
        // whatever put replaces, even the same view model.
        if (old != null && old != viewModel) old.clear();
    }

    public final ViewModel get(String key) {
        return map.get(key);
    }

    public final Set<String> keys() {
        return new LinkedHashSet<>(map.keySet());
    }

    /** Clears every view model and empties the store. */
    public final void clear() {
        for (ViewModel vm : new ArrayList<>(map.values())) vm.clear();
        map.clear();
    }
}
