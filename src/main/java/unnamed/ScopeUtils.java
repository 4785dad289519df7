/*
 * A static helper that returns ViewModelScopes.viewModelScope for the given view model and holds
 * no state.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** A view model's coroutine scope under another of the files' names (see ViewModelScopes). */
public final class ScopeUtils {
    private ScopeUtils() {
    }

    public static CoroutineHandle scopeOf(ViewModel viewModel) {
        return ViewModelScopes.viewModelScope(viewModel);
    }
}
